/*
 * Feeds the InternetInternal entries stored by Torch to a list view, one InternetItem row per
 * entry. The list is loaded once after injection and again on each refreshData call. getView
 * reuses recycled rows and passes each row this adapter as its InternetInterface.
 */
package cz.lorrolin.netmonster.internet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.brightify.torch.TorchService;

@EBean
public class InternetAdapter extends BaseAdapter implements InternetInterface{

    @RootContext
    Context context;


    private List<InternetInternal> data;

    @AfterInject
    void init(){
        // Fills data before the first getCount call, which would otherwise find a null list.
        refreshData();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public InternetInternal getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id can point to a different entry after a reload.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        InternetItem item;

        if (view == null){
            // With no recycled view a new row is built; otherwise the given view is reused and
            // must be an InternetItem.
            item = InternetItem_.build(context);
        } else {
            item = (InternetItem) view;
        }

        item.bind(this, getItem(position));
        return item;
    }

    /**
     *  Reloads the stored entries; shows a placeholder row when there are none.
     */
    public void refreshData(){
        data  = TorchService.torch().load().type(InternetInternal.class).list();

        // An empty table gets one placeholder entry so the list always shows a row; its frequency
        // of 10 matches no case in generateUpdateTime.
        if(data.size()==0){
            data= new ArrayList<>();
            InternetInternal internet = new InternetInternal();
            internet.operator="No data";
            internet.date="";
            internet.refreshingFrequency=10;
            data.add(internet);
        }

        notifyDataSetChanged();
    }
}
