package lib.core.client;

/**
 * Client bound to the older scan service (service.Core); it is told after each cell refresh.
 */
public interface CoreClient {
    void onUpdate();
}
