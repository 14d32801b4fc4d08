// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch.util;

/** The result of an asynchronous load or delete, on the main thread. */
public interface Callback<T> {
    void onSuccess(T result);

    void onFailure(Exception e);
}
