package cz.lorrolin.netmonster.support;

import android.content.Context;
import android.util.AttributeSet;

import com.astuetz.PagerSlidingTabStrip;

/**
 * The tab strip above MainActivity's pager: the library's strip, under the name the layout and MainActivity use.
 */
public class PagerSlidingTab extends PagerSlidingTabStrip {

    public PagerSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
