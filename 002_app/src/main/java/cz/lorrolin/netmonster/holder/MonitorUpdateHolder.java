package cz.lorrolin.netmonster.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import core.lib.shared.listener.UpdateListener;
import core.lib.shared.model.UpdateInfo;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.holder.base.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class MonitorUpdateHolder extends BaseHolder {

    @BindView(R.id.update_text)
    TextView mText;

    UpdateListener listener;
    ArrayList<UpdateInfo> updates;

    public MonitorUpdateHolder(View itemView, UpdateListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.listener = listener;
    }

    /**
     * Each entry is shown as "cell name (operator code)", or as the identity's name when the cell
     * name is null. Sizes are summed as a float for the format string. An empty list gives empty
     * names and a size of 0.
     */
    public void bind(ArrayList<UpdateInfo> updates) {
        float size = 0f;
        List<String> cellNames = new ArrayList<>();
        for (UpdateInfo update : updates) {
            cellNames.add(update.getCellName() != null ? update.getCellName() + " (" + update.getCellIdentity().getOperatorCode() + ")" : update.getCellIdentity().getName());
            size += update.getSize();
        }

        this.updates = updates;
        mText.setText(String.format(getString(R.string.monitor_update_text), TextUtils.join(", ", cellNames), size));
    }

    @OnClick(R.id.update_postpone)
    void onPostponeClick() {
        if (listener != null) {
            listener.postpone();
        }
    }

    @OnClick(R.id.update_download)
    void onDownloadClick() {
        // Download carries no argument; unlike the rule banner, no specific item is passed.
        if (listener != null) {
            listener.download();
        }
    }
}
