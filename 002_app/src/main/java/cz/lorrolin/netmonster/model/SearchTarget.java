/*
 * Searchable fields, each pairing an Android input type, a column name used in queries and a
 * string resource for its label. getReadableValues builds the labels in declaration order, and
 * getPosition returns a constant's index in that same order. This lets a list index and a constant
 * be converted in both directions.
 */
package cz.lorrolin.netmonster.model;

import android.text.InputType;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.application.App;

public enum SearchTarget {

    MCC(InputType.TYPE_CLASS_NUMBER, "mcc", R.string.cell_MCC),

    MNC(InputType.TYPE_CLASS_NUMBER, "mnc", R.string.cell_MNC),

    CID(InputType.TYPE_CLASS_NUMBER, "ci", R.string.search_CID),

    AREA(InputType.TYPE_CLASS_NUMBER, "area", R.string.search_area),

    CODE(InputType.TYPE_CLASS_NUMBER, "code", R.string.search_code),

    FREQUENCY(InputType.TYPE_CLASS_NUMBER, "frequency", R.string.search_frequency),

    /**
     * LOCATION is the only text-typed target, so SearchOperation offers it LIKE alone.
     */
    LOCATION(InputType.TYPE_CLASS_TEXT, "location", R.string.search_location);

    int mInputType;

    String mColumnName;

    @StringRes
    int mStringRes;

    SearchTarget(int inputType, String name, @StringRes int stringRes) {
        mInputType = inputType;
        mColumnName = name;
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
     * Converts all enums to string array. Elements are in the same order as enum.
     */
    public static String[] getReadableValues() {
        // Labels are resolved through the App singleton, so it must be available when this method
        // is called. Index i holds the label of the constant with ordinal i.
        String[] strings = new String[SearchTarget.values().length];

        for (int i = 0; i < strings.length; i++) {
            strings[i] = App.getInstance().getString(SearchTarget.values()[i].getStringRes());
        }

        return strings;
    }

    /**
     * Finds a position of an enum in the enum sequence.
     *
     * @return position of enum or -1 if not found
     */
    public static int getPosition(@Nullable SearchTarget target) {
        if (target == null) {
            return -1;
        } else {
            for (int i = 0; i < SearchTarget.values().length; i++) {
                if (SearchTarget.values()[i] == target) {
                    return i;
                }
            }
        }

        return -1;
    }
}
