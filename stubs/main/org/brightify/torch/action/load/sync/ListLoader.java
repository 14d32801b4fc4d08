// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch.action.load.sync;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import org.brightify.torch.EntityMetadata;
import org.brightify.torch.Settings;
import org.brightify.torch.Torch;
import org.brightify.torch.filter.Column;
import org.brightify.torch.filter.EntityFilter;
import org.brightify.torch.util.Callback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A query on one entity's table: filter, order, limit, then list() or single(). */
public class ListLoader<E> implements Iterable<E> {
    private final Torch torch;
    private final Class<E> type;
    private EntityFilter<?> filter;
    private String orderBy;
    private boolean descending;
    private Integer limit;

    public ListLoader(Torch torch, Class<E> type) {
        this.torch = torch;
        this.type = type;
    }

    public ListLoader<E> filter(EntityFilter<?> filter) {
        this.filter = filter;
        return this;
    }

    public ListLoader<E> and(EntityFilter<?> other) {
        filter = filter == null ? other : filter.and(other);
        return this;
    }

    public ListLoader<E> or(EntityFilter<?> other) {
        filter = filter == null ? other : filter.or(other);
        return this;
    }

    public ListLoader<E> orderBy(Column<?> column) {
        orderBy = column.getName();
        return this;
    }

    public ListLoader<E> desc() {
        descending = true;
        return this;
    }

    public ListLoader<E> asc() {
        descending = false;
        return this;
    }

    public ListLoader<E> limit(int limit) {
        this.limit = limit;
        return this;
    }

    public List<E> list() {
        EntityMetadata<E> metadata = torch.metadata(type);
        String where = filter == null ? null : filter.getSql();
        String[] args = filter == null ? null : filter.getArgs().toArray(new String[0]);
        String order = orderBy == null ? null : "\"" + orderBy + "\"" + (descending ? " DESC" : " ASC");
        Settings.log("SELECT FROM " + metadata.getTableName() + " WHERE " + where + " ORDER BY " + order, args);
        List<E> result = new ArrayList<>();
        try (Cursor cursor = torch.getDatabase().query(metadata.getTableName(), null, where, args, null, null, order,
                limit == null ? null : String.valueOf(limit))) {
            while (cursor.moveToNext()) result.add(metadata.createFromCursor(cursor));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    /** The first entity that matches, or null. */
    public E single() {
        if (limit == null) limit = 1;
        List<E> list = list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** Loads on a background thread and hands the list to the callback on the main thread. */
    public void list(final Callback<List<E>> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                List<E> result = list();
                main.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                main.post(() -> callback.onFailure(e));
            }
        }, "torch-load").start();
    }

    @Override
    public Iterator<E> iterator() {
        return list().iterator();
    }
}
