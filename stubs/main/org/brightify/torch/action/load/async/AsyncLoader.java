// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch.action.load.async;

import org.brightify.torch.Torch;
import org.brightify.torch.action.load.sync.ListLoader;

/** Starts a query whose list(callback) runs on a background thread. */
public class AsyncLoader {
    private final Torch torch;

    public AsyncLoader(Torch torch) {
        this.torch = torch;
    }

    public <E> ListLoader<E> type(Class<E> type) {
        return new ListLoader<>(torch, type);
    }
}
