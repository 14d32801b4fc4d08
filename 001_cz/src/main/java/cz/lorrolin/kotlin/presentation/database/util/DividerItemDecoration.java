/*
 * Draws a thin line under each visible RecyclerView row and a taller drawable under the final
 * adapter item. getItemOffsets reserves dividerHeight pixels below that final item only, so its
 * drawable fills the gap, while other rows get no offset and their line paints over their own
 * bottom edge. k checks for a layout manager, then drawDividers clips to the padding, walks the
 * attached children and picks the drawable for each one.
 */
package cz.lorrolin.kotlin.presentation.database.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cz.lorrolin.kotlin.presentation.database.list.DownloadViewHolder;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = {16843284};
    private static final String TAG = "DividerItem";
    private final ColorDrawable divider;
    /**
     * Display density, used as the thin line's thickness in pixels, so the line is about 1dp tall
     * on any screen.
     */
    private final float density;
    /**
     * Height of the final item's drawable and of the space reserved below it, so the drawable
     * fills that gap exactly.
     */
    private final int dividerHeight;
    private final Drawable lastItemDivider;
    /**
     * Scratch rectangle reused for every child's decorated bounds and overwritten on each loop
     * pass.
     */
    private final Rect tempBounds = new Rect();

    public DividerItemDecoration(Context context) {
        this.divider = new ColorDrawable(ContextCompat.getColor(context, 2131100312));
        this.density = context.getResources().getDisplayMetrics().density;
        this.lastItemDivider = ContextCompat.getDrawable(context, 2131231150);
        this.dividerHeight = context.getResources().getDimensionPixelSize(2131165935);
    }

    private void drawDividers(Canvas c, RecyclerView parent) {
        int left;
        int right;
        int bottom;
        int top;
        int leftOffset;
        Canvas canvas = c;
        RecyclerView recyclerView = parent;
        c.save();
        // With clip-to-padding on, lines span only the padded width and the canvas is clipped so
        // nothing paints into the padding; otherwise they span the full width.
        if (recyclerView.getClipToPadding()) {
            left = recyclerView.getPaddingLeft();
            right = parent.getWidth() - recyclerView.getPaddingRight();
            canvas.clipRect(left, recyclerView.getPaddingTop(), right, parent.getHeight() - recyclerView.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        int childCount = recyclerView.getChildCount();
        int itemCount = parent.getAdapter().getItemCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            View view = child;
            RecyclerView.ViewHolder childViewHolder = recyclerView.y0(child);
            recyclerView.getDecoratedBoundsWithMargins(view, this.tempBounds);
            // A child is the final item when k() plus one equals the adapter's item count, for
            // example k() of 9 with 10 items.
            if (childViewHolder.k() + 1 != itemCount) {
                // Translation is added so the line follows rows during animations; with density
                // 2.75 and bottom 500, top becomes (int) 497.25 = 497, a 3-pixel line.
                bottom = this.tempBounds.bottom + Math.round(child.getTranslationY());
                top = (int) (bottom - this.density);
                // Download rows get an inset divider
                if (childViewHolder instanceof DownloadViewHolder) {
                    // A 72dp inset in pixels, for example 216 at density 3.
                    leftOffset = (int) (72.0f * parent.getResources().getDisplayMetrics().density);
                } else {
                    leftOffset = 0;
                }
                this.divider.setBounds(left + leftOffset, top, right, bottom);
                this.divider.draw(canvas);
            } else {
                bottom = this.tempBounds.bottom + Math.round(child.getTranslationY());
                top = bottom - this.dividerHeight;
                this.lastItemDivider.setBounds(left, top, right, bottom);
                this.lastItemDivider.draw(canvas);
            }
        }
        canvas.restore();
    }

    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the final item gets bottom space, equal to its drawable's height; all others get
        // none.
        if (parent.y0(view).k() + 1 == parent.getAdapter().getItemCount()) {
            outRect.set(0, 0, 0, this.dividerHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    // Draws the dividers below the children
    public void k(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getLayoutManager() != null && this.divider != null) {
            drawDividers(c, parent);
        }
    }

    @Nullable
    public Drawable getDivider() {
        return this.divider;
    }
}
