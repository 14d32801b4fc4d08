/*
 * Shows a prompt listing pending update items with their total size, and forwards the postpone and
 * download clicks to an UpdateClickListener. Each item gets a readable label, and the labels and
 * summed sizes go into one format string.
 */
package cz.lorrolin.netmonster.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.holder.base.BaseHolder;
import cz.lorrolin.netmonster.listener.UpdateClickListener;
import cz.lorrolin.netmonster.model.UpdateItem;

import java.util.ArrayList;
import java.util.List;

public class MonitorUpdateHolder extends BaseHolder {

    @BindView(R.id.update_text)
    TextView mText;

    UpdateClickListener listener;
    ArrayList<UpdateItem> updates;

    public MonitorUpdateHolder(View itemView, UpdateClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.listener = listener;
    }

    public void bind(ArrayList<UpdateItem> updates) {
        // Sizes are summed as a float; for example, items of 1.5 and 2.0 give 3.5. An empty list
        // yields no names and a total of 0.
        float size = 0f;
        List<String> cellNames = new ArrayList<>();
        for (UpdateItem update : updates) {
            // With a region name, the label is the region followed by the operator's original
            // value in brackets. Otherwise, it is the operator's long name.
            cellNames.add(update.getRegionName() != null ? update.getRegionName() + " (" + update.getOperator().getOriginal() + ")" : update.getOperator().getLongOperatorName());
            size += update.getSize();
        }

        this.updates = updates;
        // The format string receives the joined names first and the float total second.
        mText.setText(String.format(getString(R.string.monitor_update_text), TextUtils.join(", ", cellNames), size));
    }

    @OnClick(R.id.update_postpone)
    void onPostponeClick() {
        // The listener may be null, and both clicks are then ignored.
        if (listener != null) {
            listener.onUpdateCanceled();
        }
    }

    @OnClick(R.id.update_download)
    void onDownloadClick() {
        if (listener != null) {
            listener.onUpdateConfirmed();
        }
    }
}
