// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch.util;

/** Handed to an entity's migrate(); the entities here have no migration path. */
public interface MigrationAssistant<E> {
}
