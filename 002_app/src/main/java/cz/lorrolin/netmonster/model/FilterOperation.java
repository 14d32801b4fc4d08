/*
 * Lists the comparison operators a search filter can use. Each pairs the SQL fragment put into a
 * query with the symbol shown to the user. fromDisplayPart turns a shown symbol back into an
 * operator, and getDisplayPartsFor picks the symbols a SearchField offers: LIKE alone for text
 * fields, every other operator for the rest. indexOf gives positions that line up with those
 * lists.
 */
package cz.lorrolin.netmonster.model;

import android.text.InputType;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

public enum FilterOperation {
    /**
     * The query parts carry spaces on both sides so they can sit directly between a column name
     * and a value.
     */
    EQUALS(" == ", "="),
    NOT_EQUAL(" != ", "≠"),
    GREATER(" > ", ">"),
    SMALLER(" < ", "<"),
    GREATER_EQUAL(" >= ", "≥"),
    SMALLER_EQUAL(" <= ", "≤"),
    LIKE(" LIKE ", "~");

    private String mQueryPart;
    private String mDisplayPart;

    FilterOperation(String queryPart, String displayPart) {
        mQueryPart = queryPart;
        mDisplayPart = displayPart;
    }

    public String getQueryPart() {
        return mQueryPart;
    }

    public String getDisplayPart() {
        return mDisplayPart;
    }

    public static FilterOperation[] getAll() {
        return new FilterOperation[]{
                EQUALS, NOT_EQUAL, GREATER, SMALLER,
                GREATER_EQUAL, SMALLER_EQUAL, LIKE
        };
    }

    @Nullable
    public static FilterOperation fromDisplayPart(String displayPart) {
        // Returns null for a symbol no operator shows; the symbols are all distinct, so at most
        // one matches.
        for (FilterOperation op : values()) {
            if (op.mDisplayPart.equals(displayPart)) {
                return op;
            }
        }
        return null;
    }

    /**
     * LIKE maps to 0, its place in the one-item text list. The other operators keep their
     * declaration index, which also matches the numeric list, because LIKE is declared last and is
     * the only one left out; GREATER, for example, is 2 in both. A null target gives -1.
     */
    public static int indexOf(@Nullable FilterOperation target) {
        if (target != null) {
            // text fields offer LIKE as their only option
            if (target == LIKE) {
                return 0;
            }
            for (int i = 0; i < values().length; i++) {
                if (values()[i] == target) {
                    return i;
                }
            }
        }
        return -1;
    }


    public static String[] getDisplayPartsFor(SearchField target) {
        // An exact match with TYPE_CLASS_TEXT; among SearchField's constants only LOCATION has
        // that type.
        if (target.mInputType == InputType.TYPE_CLASS_TEXT) {
            return new String[]{
                    LIKE.mDisplayPart
            };
        } else {
            List<String> op = new ArrayList<>();
            for (FilterOperation filterOperation : values()) {
                if (filterOperation != LIKE) {
                    op.add(filterOperation.mDisplayPart);
                }
            }
            return op.toArray(new String[op.size()]);
        }
    }
}
