package cz.lorrolin.netmonster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Behavior of a sheet that hangs from the top edge of a CoordinatorLayout (set with
 * app:layout_behavior): collapsed, only its bottom peek height shows and the rest lies above the
 * edge. A sheet that is not hideable keeps at least its peek height on screen.
 */
public class TopSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    private int mPeekHeight;
    private boolean mHideable = true;

    public TopSheetBehavior() {
    }

    public TopSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @return the behavior of a child of a CoordinatorLayout
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> TopSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof TopSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with TopSheetBehavior");
        }
        return (TopSheetBehavior<V>) behavior;
    }

    public void setPeekHeight(int peekHeight) {
        mPeekHeight = Math.max(0, peekHeight);
    }

    public void setHideable(boolean hideable) {
        mHideable = hideable;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        // A sheet that may not hide shows at least a sliver even without a peek height
        int shown = mHideable ? mPeekHeight : Math.max(mPeekHeight, 1);
        ViewCompat.offsetTopAndBottom(child, -Math.max(0, child.getHeight() - shown));
        return true;
    }
}
