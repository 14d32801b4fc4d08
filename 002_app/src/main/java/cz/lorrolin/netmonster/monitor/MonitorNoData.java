/*
 * Placeholder view inflated from monitor_no_data, shown or hidden as a whole through its two
 * visibility methods.
 */
package cz.lorrolin.netmonster.monitor;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cz.lorrolin.netmonster.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.monitor_no_data)
public class MonitorNoData extends FrameLayout {

    public MonitorNoData(Context context) {
        super(context);
    }

    /**
     * Hide this layout
     */
    public void setInvisible() {
        // Hides the frame and also its first child; that child must be a LinearLayout, or the cast
        // below throws ClassCastException.
        setVisibility(GONE);
        LinearLayout parent = (LinearLayout) getChildAt(0);
        parent.setVisibility(GONE);
    }

    /**
     * Show this layout
     */
    public void setVisible() {
        setVisibility(VISIBLE);
        LinearLayout parent = (LinearLayout) getChildAt(0);
        parent.setVisibility(VISIBLE);
    }
}
