package app.cell.db;

/**
 * Base contract for managers
 */

public interface CacheEditor {

    /**
     * Neither method returns a value, so failures cannot surface as return codes.
     */
    void edit();

    void clear();

}
