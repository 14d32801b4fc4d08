/*
 * Comparison operators for searching, each pairing a space-padded query fragment with a
 * one-character display symbol. getReadableValues picks the symbols that fit a SearchTarget's
 * input type, and getPosition maps an operation to its index in that list. find maps a symbol back
 * to its operation.
 */
package cz.lorrolin.netmonster.model;

import android.text.InputType;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public enum SearchOperation {

    EQUALS(" == ", "="),
    NOT_EQUAL(" != ", "≠"),
    GREATER(" > ", ">"),
    SMALLER(" < ", "<"),
    GREATER_EQUAL(" >= ", "≥"),
    SMALLER_EQUAL(" <= ", "≤"),
    LIKE(" LIKE ", "~");

    private String mQueryPart;

    private String mDisplayPart;

    SearchOperation(String queryPart, String displayPart) {
        mQueryPart = queryPart;
        mDisplayPart = displayPart;
    }

    public String getDisplayPart() {
        return mDisplayPart;
    }

    public String getQueryPart() {
        return mQueryPart;
    }

    /**
     * Converts all enums to string array. Elements are in the same order as enum.
     */
    public static String[] getReadableValues(SearchTarget target) {
        // Text targets offer only LIKE. Numeric targets offer every other operation in declaration
        // order, and because LIKE is declared last, each index there equals the ordinal.
        if (target.getInputType() == InputType.TYPE_CLASS_TEXT) {
            return new String[] { LIKE.mDisplayPart };
        } else {
            List<String> displayParts = new ArrayList<>();

            for (SearchOperation op : SearchOperation.values()) {
                if (op != LIKE) {
                    displayParts.add(op.mDisplayPart);
                }
            }

            return displayParts.toArray(new String[displayParts.size()]);
        }
    }

    /**
     * Finds a position of an enum in the enum sequence.
     *
     * @return position of enum or -1 if not found
     */
    public static int getPosition(@Nullable SearchOperation target) {
        if (target == null) {
            return -1;
        } else if (target == LIKE) {
            return 0;
        } else {
            for (int i = 0; i < SearchOperation.values().length; i++) {
                if (SearchOperation.values()[i] == target) {
                    return i;
                }
            }
        }

        return -1;
    }

    @Nullable
    public static SearchOperation find(String displayPart) {
        for (SearchOperation replace : SearchOperation.values()) {
            if (replace.mDisplayPart.equals(displayPart)) {
                return replace;
            }
        }

        return null;
    }
}
