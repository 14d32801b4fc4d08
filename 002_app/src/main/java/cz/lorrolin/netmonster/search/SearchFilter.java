/*
 * Carries a list of search rules through a Parcel. writeToParcel writes the count, then each
 * rule's condition, equality and inputValue, and CREATOR reads them back in that same order into
 * new Filters objects.
 */
package cz.lorrolin.netmonster.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The search rules that SearchActivity hands to SearchResults in the intent's "data" extra.
 */
public class SearchFilter extends ArrayList<SearchActivity.Filters> implements Parcelable {

    public static final Creator<SearchFilter> CREATOR = new Creator<SearchFilter>() {
        @Override
        public SearchFilter createFromParcel(Parcel in) {
            SearchFilter filters = new SearchFilter();
            // The loop runs once per stored count, and a count of zero gives an empty list. The
            // reads must match writeToParcel field for field, or values land in the wrong fields.
            for (int i = in.readInt(); i > 0; i--) {
                SearchActivity.Filters f = new SearchActivity.Filters();
                f.condition = in.readLong();
                f.equality = in.readLong();
                f.inputValue = in.readString();
                filters.add(f);
            }
            return filters;
        }

        @Override
        public SearchFilter[] newArray(int size) {
            return new SearchFilter[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(size());
        for (SearchActivity.Filters f : this) {
            out.writeLong(f.condition);
            out.writeLong(f.equality);
            out.writeString(f.inputValue);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
