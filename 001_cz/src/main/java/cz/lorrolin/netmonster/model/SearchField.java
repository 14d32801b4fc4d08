/*
 * Fields a cell search can filter on, each holding an Android input type for the value editor, a
 * column name for the query and a string resource for its label. getLabels resolves the labels in
 * declaration order, so each label's position matches indexOf and values().
 * FilterOperator.getDisplayNames reads the input type to decide which operators a field offers.
 */
package cz.lorrolin.netmonster.model;

import android.text.InputType;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import cz.lorrolin.netmonster.application.App;

public enum SearchField {
    MCC(InputType.TYPE_CLASS_NUMBER, "mcc", 2131951694),
    MNC(InputType.TYPE_CLASS_NUMBER, "mnc", 2131951696),
    CID(InputType.TYPE_CLASS_NUMBER, "ci", 2131952162),
    AREA(InputType.TYPE_CLASS_NUMBER, "area", 2131952164),
    CODE(InputType.TYPE_CLASS_NUMBER, "code", 2131952165),
    FREQUENCY(InputType.TYPE_CLASS_NUMBER, "frequency", 2131952167),
    LOCATION(InputType.TYPE_CLASS_TEXT, "location", 2131952169);

    int mInputType;
    String mColumnName;
    @StringRes
    int mStringRes;

    SearchField(@StringRes int type, String columnName, int stringRes) {
        mInputType = type;
        mColumnName = columnName;
        mStringRes = stringRes;
    }


    /**
     * A linear scan that returns the constant's declaration position, or -1 when given null.
     */
    public static int indexOf(@Nullable SearchField a) {
        if (a != null) {
            for (int i = 0; i < values().length; i++) {
                if (values()[i] == a) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static String[] getLabels() {
        SearchField[] filters = values();
        String[] names = new String[filters.length];
        for (int i = 0; i < filters.length; i++) {
            // Reads through the static App.context, so that context must be set before labels are
            // requested.
            names[i] = App.context.getString(filters[i].getStringRes());
        }
        return names;
    }

    public String getColumnName() {
        return mColumnName;
    }

    public int getInputType() {
        return mInputType;
    }

    public int getStringRes() {
        return mStringRes;
    }
}
