package cz.lorrolin.netmonster.internet;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import cz.lorrolin.netmonster.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.brightify.torch.TorchService;

/**
 * One row of InternetActivity's update rules: the operator, the date of its last database and how often it is
 * refreshed; delete removes the rule and reloads the list.
 */
@EViewGroup(R.layout.internet_item)
public class InternetItem extends FrameLayout {
    @ViewById
    TextView internetOperator, internetDate, internetFrequency;

    private InternetInterface listener;
    private InternetInternal rule;

    public InternetItem(Context context) {
        super(context);
    }

    public void bind(InternetInterface listener, InternetInternal rule) {
        this.listener = listener;
        this.rule = rule;
        internetOperator.setText(rule.operator);
        internetDate.setText(rule.date);
        String[] frequencies = getResources().getStringArray(R.array.internetFrequencies);
        // refreshingFrequency 1 to 3: daily, weekly, monthly (InternetDownload.generateUpdateTime)
        boolean known = rule.refreshingFrequency >= 1 && rule.refreshingFrequency <= frequencies.length;
        internetFrequency.setText(known ? frequencies[rule.refreshingFrequency - 1] : "");
    }

    @Click(R.id.internetDelete)
    void delete() {
        // The placeholder row of an empty list is not stored.
        if (rule.id != null) {
            TorchService.torch().delete().entity(rule);
            listener.refreshData();
        }
    }
}
