// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app-wide store: with(context) opens the database, register(metadata) adds an entity's table. */
public final class TorchService {
    private static Torch torch;

    private TorchService() {
    }

    public static synchronized Torch torch() {
        if (torch == null) throw new IllegalStateException("TorchService.with(context) was not called");
        return torch;
    }

    public static synchronized Torch with(Context context) {
        if (torch == null) {
            SQLiteDatabase db = new SQLiteOpenHelper(context.getApplicationContext(), "torch.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
            torch = new Torch(db);
        }
        return torch;
    }
}
