/*
 * Feeds the log list with stored cell rows of type 1 that have a positive LAC, newest first,
 * creating or reusing a LogItem for each row and binding it with the SIM operator code. The list
 * is loaded once after injection and again on each refresh(). deleteAll() and OnDeleteItem()
 * change only the in-memory list, and only OnDeleteItem() also notifies the list view; the row's
 * database delete is done by the item itself.
 */
package cz.lorrolin.netmonster.log;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cz.lorrolin.netmonster.network.CellDB;
import cz.lorrolin.netmonster.network.CellDB$;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.SystemService;
import org.brightify.torch.TorchService;

@EBean
public class LogAdapter extends BaseAdapter implements LogListener {

    private List<CellDB> allData;
    @SystemService
    TelephonyManager telephonyManager;
    @RootContext
    Context context;
    private String simCode;

    @AfterInject
    void init() {
        // Read once at injection; each row compares it with its own MCC and padded MNC to choose
        // its background.
        simCode = telephonyManager.getSimOperator();
        refresh();
    }

    @Override
    public int getCount() {
        return allData.size();
    }

    @Override
    public CellDB getItem(int position) {
        return allData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they shift after a removal.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogItem cellView;
        if (convertView == null) {
            cellView = LogItem_.build(context);
        } else {
            cellView = (LogItem) convertView;
        }

        cellView.bind(getItem(position), simCode, this, position);
        return cellView;
    }

    public void refresh() {
        this.allData = TorchService.torch()
                .load().type(CellDB.class)
                .filter(CellDB$.Type.equalTo(1))
                .and(CellDB$.LAC.greaterThan(0))
                .orderBy(CellDB$.Date)
                .desc()
                .list();
    }

    public void deleteAll() {
        allData = new ArrayList<>();
    }

    @Override
    public void OnDeleteItem(int position) {
        allData.remove(position);
        notifyDataSetChanged();
    }
}
