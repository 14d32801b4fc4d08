/*
 * Lists the fields a search can filter on. Each ties together an Android input type for the value
 * editor, a database column name and a string resource for its label. getDisplayNames resolves the
 * labels in declaration order, so its indices match indexOf and values(). FilterOperation reads
 * the input type to choose which operator symbols a field offers.
 */
package cz.lorrolin.netmonster.model;

import android.text.InputType;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.application.App;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public enum SearchField {
    MCC(InputType.TYPE_CLASS_NUMBER, "mcc", R.string.cell_MCC),
    MNC(InputType.TYPE_CLASS_NUMBER, "mnc", R.string.cell_MNC),
    CID(InputType.TYPE_CLASS_NUMBER, "ci", R.string.search_CID),
    AREA(InputType.TYPE_CLASS_NUMBER, "area", R.string.search_area),

    CODE(InputType.TYPE_CLASS_NUMBER, "code", R.string.search_code),
    FREQUENCY(InputType.TYPE_CLASS_NUMBER, "frequency", R.string.search_frequency),

    /**
     * The only field of text type, and so the only one for which FilterOperation offers LIKE.
     */
    LOCATION(InputType.TYPE_CLASS_TEXT, "location", R.string.search_location);

    /**
     * One of {@link InputType} values
     */
    int mInputType;
    String mColumnName;

    @StringRes
    int mStringRes;

    SearchField(@StringRes int inputType, String columnName, int stringRes) {
        mInputType = inputType;
        mColumnName = columnName;
        mStringRes = stringRes;
    }

    public int getInputType() {
        return mInputType;
    }

    public String getColumnName() {
        return mColumnName;
    }

    public int getStringRes() {
        return mStringRes;
    }

    /**
     * A new array on each call, in declaration order.
     */
    public static SearchField[] getAll() {
        return new SearchField[]{
                MCC, MNC, CID, AREA,
                CODE, FREQUENCY,
                LOCATION
        };
    }

    /**
     * Returns the declaration index, or -1 for null.
     */
    public static int indexOf(@Nullable SearchField target) {
        if (target != null) {
            for (int i = 0; i < values().length; i++) {
                if (values()[i] == target) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static String[] getDisplayNames() {
        SearchField[] values = values();
        String[] result = new String[values.length];

        for (int i = 0; i < values.length; i++) {
            // Needs App.instance to be set before the call. Each label is resolved from the app's
            // resources at the time of the call.
            result[i] = App.instance.getString(values[i].mStringRes);
        }

        return result;
    }
}
