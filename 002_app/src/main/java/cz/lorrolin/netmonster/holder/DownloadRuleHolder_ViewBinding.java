/*
 * Fills DownloadRuleHolder's eight view fields from the row layout by id and clears them on
 * unbind. The holder's bind relies on all of them being non-null, so this constructor must have
 * run first.
 */
package cz.lorrolin.netmonster.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class DownloadRuleHolder_ViewBinding implements Unbinder {
    private DownloadRuleHolder target;

    @UiThread
    public DownloadRuleHolder_ViewBinding(DownloadRuleHolder target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing or the view is of another type, and
        // the quoted field name appears in the message.
        target.mOperatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'mOperatorName'", TextView.class);
        target.mRefreshedAt = Utils.findRequiredViewAsType(source, R.id.refreshed_at, "field 'mRefreshedAt'", TextView.class);
        target.mRegions = Utils.findRequiredViewAsType(source, R.id.operator_regions, "field 'mRegions'", TextView.class);
        target.mSource = Utils.findRequiredViewAsType(source, R.id.source_data, "field 'mSource'", TextView.class);
        target.mScheduledRefresh = Utils.findRequiredViewAsType(source, R.id.scheduled_refresh, "field 'mScheduledRefresh'", TextView.class);
        target.mForceRefresh = Utils.findRequiredViewAsType(source, R.id.force_refresh, "field 'mForceRefresh'", ImageView.class);
        target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", ImageView.class);
        // mLayout is only used as a click target, so it is looked up as a plain View without a
        // type check.
        target.mLayout = Utils.findRequiredView(source, R.id.layout, "field 'mLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadRuleHolder target = this.target;
        // Only the first unbind succeeds; later calls throw because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOperatorName = null;
        target.mRefreshedAt = null;
        target.mRegions = null;
        target.mSource = null;
        target.mScheduledRefresh = null;
        target.mForceRefresh = null;
        target.mDelete = null;
        target.mLayout = null;
    }
}
