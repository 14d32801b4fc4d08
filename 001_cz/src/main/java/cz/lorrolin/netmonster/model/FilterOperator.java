/*
 * Comparison operators for search filters, each pairing a query fragment with a symbol shown to
 * the user. The query fragment is padded with spaces so it can be spliced between a column and a
 * value. getDisplayNames builds the symbol list for a picker, fromDisplayName maps a picked symbol
 * back, and indexOf gives the position to preselect in that same list.
 */
package cz.lorrolin.netmonster.model;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public enum FilterOperator {

    EQUALS(" == ", "="),
    NOT_EQUAL(" != ", "≠"),
    GREATER(" > ", ">"),
    SMALLER(" < ", "<"),
    GREATER_EQUAL(" >= ", "≥"),
    SMALLER_EQUAL(" <= ", "≤"),
    LIKE(" LIKE ", "~");
    private String mQueryPart;
    private String mDisplayPart;

    FilterOperator(String queryPart, String displayPart) {
        mQueryPart = queryPart;
        mDisplayPart = displayPart;
    }

    @Nullable
    public static FilterOperator fromDisplayName(String value) {
        for (FilterOperator f : values()) {
            if (f.mDisplayPart.equals(value)) {
                return f;
            }
        }
        return null;

    }

    /**
     * Returns -1 for null. LIKE is declared last, so for every other operator its position in
     * values() equals its position in the numeric list from getDisplayNames; for example, GREATER
     * is 2 in both.
     */
    public static int indexOf(@Nullable FilterOperator value) {
        if (value != null) {

            // LIKE is the only entry offered for text fields
            if (value == LIKE) return 0;
            for (int i = 0; i < values().length; i++) {
                if (values()[i] == value) {
                    return i;
                }
            }
        }
        return -1;
    }


    public static String[] getDisplayNames(SearchField searchField) {
        // The value 1 is InputType.TYPE_CLASS_TEXT, which only LOCATION uses, so text fields get
        // the single-entry list ["~"].
        if (searchField.getInputType() == 1) {
            // Text: only like
            return new String[]{LIKE.mDisplayPart};

        } else {
            List<String> names = new ArrayList<>();
            // Keeps declaration order and drops LIKE, giving the six symbols "=", "≠", ">", "<",
            // "≥", "≤" at positions 0 to 5.
            for (FilterOperator frag : values()) {
                if (frag != LIKE) names.add(frag.mDisplayPart);
            }
            return names.toArray(new String[names.size()]);
        }
    }

    public String getDisplayPart() {
        return mDisplayPart;
    }

    public String getQueryPart() {
        return mQueryPart;
    }
}
