package cz.lorrolin.netmonster.activity;

import android.content.Context;

import androidx.loader.content.CursorLoader;

import cz.lorrolin.netmonster.database.CaughtCell;
import cz.lorrolin.netmonster.model.Cell;

/**
 * Loads the caught cells that stand at the same place as the given one (its siblings on the same
 * site), without the cell itself and the cells deleted from the log.
 */
public class SiblingsLoader extends CursorLoader {

    public SiblingsLoader(Context context, Cell cell) {
        super(context, CaughtCell.CONTENT_URI, null,
                CaughtCell.LATITUDE + " = ? AND " + CaughtCell.LONGITUDE + " = ? AND _id != ?"
                        + " AND (to_delete is null OR to_delete == 0)",
                new String[]{String.valueOf(cell.getLatitude()), String.valueOf(cell.getLongitude()), String.valueOf(cell.getId())},
                null);
    }
}
