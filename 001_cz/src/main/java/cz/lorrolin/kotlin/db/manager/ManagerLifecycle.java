package cz.lorrolin.kotlin.db.manager;

/**
 * Base contract for managers
 */

public interface ManagerLifecycle {

    /**
     * Neither method returns a value, so failures cannot surface as return codes.
     */
    void open();

    void close();

}
