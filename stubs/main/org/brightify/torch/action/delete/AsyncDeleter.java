// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch.action.delete;

import android.os.Handler;
import android.os.Looper;

import org.brightify.torch.Key;
import org.brightify.torch.Torch;
import org.brightify.torch.util.Callback;

import java.util.Map;

/** Deletes on a background thread and hands the result to the callback on the main thread. */
public class AsyncDeleter {
    private final Torch.Deleter deleter;

    public AsyncDeleter(Torch.Deleter deleter) {
        this.deleter = deleter;
    }

    public <E> void entities(final Callback<Map<Key<E>, Boolean>> callback, final Iterable<E> entities) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Map<Key<E>, Boolean> result = deleter.entities(entities);
                main.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                main.post(() -> callback.onFailure(e));
            }
        }, "torch-delete").start();
    }
}
