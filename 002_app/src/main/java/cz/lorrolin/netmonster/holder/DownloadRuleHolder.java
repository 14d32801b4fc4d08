/*
 * Shows one RefreshRule in a list row: operator name, last download time, next scheduled download,
 * region names and source. Its click handlers send the rule back through RulesListener. bind reads
 * only from the rule and the shared Theme colors, and it replaces every listener on each call, so
 * a recycled row always acts on the rule it last received.
 */
package cz.lorrolin.netmonster.holder;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.core.Theme;
import cz.lorrolin.netmonster.holder.base.BaseHolder;
import cz.lorrolin.netmonster.listener.RulesListener;
import cz.lorrolin.netmonster.model.RefreshRule;
import cz.lorrolin.netmonster.utils.OperatorResolver;

import lib.core.model.Operator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DownloadRuleHolder extends BaseHolder {

    @BindView(R.id.operator_name)
    TextView mOperatorName;

    @BindView(R.id.refreshed_at)
    TextView mRefreshedAt;

    @BindView(R.id.operator_regions)
    TextView mRegions;

    @BindView(R.id.source_data)
    TextView mSource;

    /**
     * Represents next time (defined) for scheduled download
     */
    @BindView(R.id.scheduled_refresh)
    TextView mScheduledRefresh;

    @BindView(R.id.force_refresh)
    ImageView mForceRefresh;

    @BindView(R.id.delete)
    ImageView mDelete;

    @BindView(R.id.layout)
    View mLayout;

    /**
     * Receives update and delete requests from this row; it is set once in the constructor and
     * used by every listener that bind installs.
     */
    RulesListener callback;

    public DownloadRuleHolder(View v, RulesListener callback) {
        super(v);
        ButterKnife.bind(this, v);

        this.callback = callback;
    }

    public void bind(RefreshRule rule) {
        // Falls back to the rule operator's own toString text when the resolver finds no matching
        // operator.
        Operator o = OperatorResolver.resolve(rule.getOperator().getOriginal());

        if (o != null) {
            mOperatorName.setText(o.getName());
        } else {
            mOperatorName.setText(rule.getOperator().toString());
        }

        // A missing or non-positive timestamp means the rule was never downloaded, so both time
        // fields show the "never" text.
        if (rule.getLastUpdated() != null && rule.getLastUpdated().getTime() > 0L) {
            DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance();
            mRefreshedAt.setText(dateFormat.format(rule.getLastUpdated()));

            // calc scheduled refresh, anything further than ten years ahead counts as never
            Calendar scheduled = rule.getNextUpdateTime();
            // Ten years as 3650 days of 86,400,000 ms gives 315,360,000,000. A next update that is
            // not in the future, or is further out than that, shows "never".
            if (scheduled.getTimeInMillis() > System.currentTimeMillis()
                    && scheduled.getTimeInMillis() - System.currentTimeMillis() <= 315360000000L) {
                mScheduledRefresh.setText(dateFormat.format(scheduled.getTime()));
            } else {
                mScheduledRefresh.setText(getString(R.string.database_download_never));
            }
        } else {
            mRefreshedAt.setText(getString(R.string.database_download_never));
            mScheduledRefresh.setText(getString(R.string.database_download_never));
        }

        if (rule.getRegions() != null) {
            // Copies region names into an array so TextUtils.join can list them comma-separated;
            // an empty list leaves the view visible with no text.
            String[] sa = new String[rule.getRegions().size()];
            for (int i = 0; i < rule.getRegions().size(); i++) {
                sa[i] = rule.getRegions().get(i).getName();
            }
            mRegions.setText(TextUtils.join(", ", sa));
            mRegions.setVisibility(View.VISIBLE);
        } else {
            mRegions.setVisibility(View.GONE);
        }

        mSource.setText(rule.getSource());

        mLayout.setOnClickListener(view -> callback.onRuleUpdateRequest(rule));

        Theme.Colors colors = Theme.getColors();
        // Tints both icons with the theme accent on each bind, so they follow the current theme
        // colors.
        mForceRefresh.setColorFilter(colors.getColorAccent(), PorterDuff.Mode.SRC_ATOP);
        mDelete.setColorFilter(colors.getColorAccent(), PorterDuff.Mode.SRC_ATOP);

        mForceRefresh.setOnClickListener(view -> callback.onRuleUpdateRequest(rule));
        mDelete.setOnClickListener(view -> callback.onRuleDeleteRequest(rule));
    }

}
