/*
 * Lists search results as CellDB rows, each shown by a freshly built SearchResultsItem that gets
 * this adapter as its LogListener, so a row's delete reaches OnDeleteItem. pushData replaces the
 * list and orderBy reorders it, and both refresh the attached list view.
 */
package cz.lorrolin.netmonster.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cz.lorrolin.netmonster.log.LogListener;
import cz.lorrolin.netmonster.network.CellDB;
import cz.lorrolin.netmonster.support.SupportComparators;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class SearchAdapter extends BaseAdapter implements LogListener {
    @RootContext
    Context context;
    private List<CellDB> data = new ArrayList<>();

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CellDB getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; each call builds a new row view.
        SearchResultsItem view = SearchResultsItem_.build(context);
        view.bind(getItem(position), this, position);
        return view;
    }

    /**
     * Push new search results
     *
     * @param data new list of data loaded from DB
     */
    public void pushData(List<CellDB> data) {
        // The given list is kept by reference, so later removals change the caller's list too.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Order the input data
     *
     * @param how -> 0 = CID, 1=LAC, 2 = CODE
     */
    public void orderBy(int how) {
        // Values other than 0, 1 and 2 leave the order as it is but still notify.
        switch (how) {
            case 0:
                data = SupportComparators.rearrangeByCid(data);
                break;
            case 1:
                data = SupportComparators.rearrangeByLac(data);
                break;
            case 2:
                data = SupportComparators.rearrangeByCode(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public void OnDeleteItem(int position) {
        // position must be a current index in data, or List.remove throws.
        data.remove(position);
        notifyDataSetChanged();
    }
}
