/*
 * Lets a RecyclerView wrap its content when its size is not fixed. onMeasure measures every
 * adapter item through measureChild. It sums their sizes along the orientation and takes the
 * cross-axis size from the first item. measuredSize is a buffer that measureChild rewrites for
 * each item.
 */
package cz.lorrolin.netmonster.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmartLinearLayoutManager extends LinearLayoutManager {

    private int[] measuredSize = new int[2];

    public SmartLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SmartLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    /**
     * Measures a child view to determine its on-screen size.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                              int heightSpec, int[] measuredDimension) {
        // getViewForPosition may throw. The exception is swallowed, child stays null, and
        // measuredDimension keeps the previous item's values.
        View child = null;
        try {
            child = recycler.getViewForPosition(position);
        } catch (Exception ignored) {
        }
        if (child != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The child height spec is derived from the passed spec minus vertical padding and the
            // child's layout height. Because onMeasure passes UNSPECIFIED, WRAP_CONTENT children
            // take their natural height. The width spec goes through unchanged.
            final int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), p.height);
            child.measure(widthSpec, childHeightSpec);

            // Margins are added so the sums in onMeasure reflect the full space each item takes.
            measuredDimension[0] = child.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[1] = child.getMeasuredHeight() + p.bottomMargin + p.topMargin;

            // Hands the measured view back to the recycler so later layout can reuse it.
            recycler.recycleView(child);
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        // Every item is measured on every pass, so the cost grows with the item count.
        for (int i = 0; i < getItemCount(); i++) {
            measureChild(recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), measuredSize);

            // Vertical example: items 48, 60 and 52 px tall, margins included, give a height of
            // 160. The width is the first item's width.
            if (getOrientation() == HORIZONTAL) {
                width += measuredSize[0];
                if (i == 0) {
                    height = measuredSize[1];
                }
            } else {
                height += measuredSize[1];
                if (i == 0) {
                    width = measuredSize[0];
                }
            }
        }

        // An EXACTLY dimension keeps the given size. AT_MOST and UNSPECIFIED take the content sum,
        // even when it exceeds an AT_MOST limit.
        setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == View.MeasureSpec.EXACTLY ? heightSize : height);
    }
}
