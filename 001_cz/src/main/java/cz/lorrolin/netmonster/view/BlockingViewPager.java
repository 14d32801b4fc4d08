/*
 * Lets the user swipe between pages with one exception: while the first page is shown, the pager
 * does not intercept a touch that moves right since the last event, so a child view or parent can
 * handle that drag instead.
 */
package cz.lorrolin.netmonster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * View pager that does not intercept rightward drags while its first item is shown
 */
public class BlockingViewPager extends ViewPager {

    public BlockingViewPager(@NonNull Context context) {
        super(context);
    }

    public BlockingViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable
    private Float lastTouchX = null;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getCurrentItem() == 0) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchX = ev.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The comparison uses the previous event's position, not the down position, so
                    // each move step is judged on its own direction.
                    if (lastTouchX != null && lastTouchX < ev.getRawX()) {
                        // Finger moves to the right, do not intercept
                        return false;
                    }
                    // The stored position is updated only when the pager may intercept, so a
                    // rightward step keeps the older reference point.
                    lastTouchX = ev.getRawX();
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

}
