// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch.util;

public class MigrationException extends Exception {
    public MigrationException(String message) {
        super(message);
    }
}
