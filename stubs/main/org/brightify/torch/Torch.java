// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch;

import android.database.sqlite.SQLiteDatabase;

import org.brightify.torch.action.delete.AsyncDeleter;
import org.brightify.torch.action.load.async.AsyncLoader;
import org.brightify.torch.action.load.sync.ListLoader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Torch {
    final SQLiteDatabase db;
    private final Map<Class<?>, EntityMetadata<?>> entities = new HashMap<>();

    Torch(SQLiteDatabase db) {
        this.db = db;
    }

    public synchronized Torch register(EntityMetadata<?> metadata) {
        if (!entities.containsKey(metadata.getEntityClass())) {
            metadata.createTable(db);
            entities.put(metadata.getEntityClass(), metadata);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public synchronized <E> EntityMetadata<E> metadata(Class<E> type) {
        EntityMetadata<E> metadata = (EntityMetadata<E>) entities.get(type);
        if (metadata == null) throw new IllegalArgumentException(type.getName() + " is not registered");
        return metadata;
    }

    public SQLiteDatabase getDatabase() {
        return db;
    }

    public Loader load() {
        return new Loader();
    }

    public Saver save() {
        return new Saver();
    }

    public Deleter delete() {
        return new Deleter();
    }

    public final class Loader {
        public <E> ListLoader<E> type(Class<E> type) {
            return new ListLoader<>(Torch.this, type);
        }

        public AsyncLoader async() {
            return new AsyncLoader(Torch.this);
        }
    }

    public final class Saver {
        /** Inserts the entity, or replaces the row with its id; an entity without an id gets the new row's id. */
        @SuppressWarnings("unchecked")
        public <E> Key<E> entity(E entity) {
            EntityMetadata<E> metadata = metadata((Class<E>) entity.getClass());
            try {
                long id = db.insertWithOnConflict(metadata.getTableName(), null, metadata.toContentValues(entity),
                        SQLiteDatabase.CONFLICT_REPLACE);
                if (id == -1) throw new IllegalStateException("saving into " + metadata.getTableName() + " failed");
                metadata.setEntityId(entity, id);
                return metadata.createKey(entity);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        public <E> Map<Key<E>, E> entities(Iterable<E> entities) {
            Map<Key<E>, E> saved = new LinkedHashMap<>();
            db.beginTransaction();
            try {
                for (E entity : entities) saved.put(entity(entity), entity);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return saved;
        }

        @SafeVarargs
        public final <E> Map<Key<E>, E> entities(E... entities) {
            return entities(Arrays.asList(entities));
        }
    }

    public final class Deleter {
        @SuppressWarnings("unchecked")
        public <E> boolean entity(E entity) {
            EntityMetadata<E> metadata = metadata((Class<E>) entity.getClass());
            Long id = metadata.getEntityId(entity);
            return id != null && db.delete(metadata.getTableName(), "\"" + metadata.getIdColumn().getName() + "\" = ?",
                    new String[]{String.valueOf(id)}) > 0;
        }

        public <E> Map<Key<E>, Boolean> entities(Iterable<E> entities) {
            Map<Key<E>, Boolean> deleted = new LinkedHashMap<>();
            db.beginTransaction();
            try {
                for (E entity : entities) {
                    @SuppressWarnings("unchecked")
                    Key<E> key = metadata((Class<E>) entity.getClass()).createKey(entity);
                    deleted.put(key, entity(entity));
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return deleted;
        }

        @SafeVarargs
        public final <E> Map<Key<E>, Boolean> entities(E... entities) {
            return entities(Arrays.asList(entities));
        }

        public AsyncDeleter async() {
            return new AsyncDeleter(this);
        }
    }
}
