/*
 * Draws section dividers: a thin line under most rows, and a taller closing drawable under the
 * final item and also under the item just before a trailing item of view type 5. SwitchViewHolder
 * rows never get a line or drawable, and only the two collapsed edit holders get a 72dp left
 * inset. getItemOffsets reserves dividerHeight below the closing positions so the drawable fills
 * that gap, while thin lines paint over the row's own bottom edge. k calls drawDividers only once
 * a layout manager exists, and drawDividers clips to the padding before walking the attached
 * children.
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

import cz.lorrolin.kotlin.presentation.database.detail.holder.DownloadEditMultipleCollapsedHolder;
import cz.lorrolin.kotlin.presentation.database.detail.holder.DownloadEditSingleCollapsedHolder;
import cz.lorrolin.kotlin.presentation.database.detail.holder.SwitchViewHolder;

public class SectionDividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = {16843284};
    private static final String TAG = "DividerItem";
    private final ColorDrawable divider;
    private final float density;
    /**
     * Height of the closing drawable and of the bottom space getItemOffsets reserves for it, so
     * both line up.
     */
    private final int dividerHeight;
    private final Drawable lastItemDivider;
    /**
     * Scratch rectangle reused for each child's decorated bounds during one drawing pass.
     */
    private final Rect tempBounds = new Rect();

    public SectionDividerItemDecoration(Context context) {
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
        RecyclerView recyclerView = parent;
        int i = 0;
        c.save();
        // With clip-to-padding on, lines span only the padded width and the canvas is clipped to
        // it; otherwise they span the full width.
        if (parent.getClipToPadding()) {
            left = recyclerView.getPaddingLeft();
            right = parent.getWidth() - recyclerView.getPaddingRight();
            c.clipRect(left, recyclerView.getPaddingTop(), right, parent.getHeight() - recyclerView.getPaddingBottom());
        } else {
            right = parent.getWidth();
            left = 0;
        }
        int childCount = recyclerView.getChildCount();
        int itemCount = parent.getAdapter().getItemCount();
        while (i < childCount) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder childViewHolder = recyclerView.y0(child);
            recyclerView.getDecoratedBoundsWithMargins(child, this.tempBounds);
            int adapterPosition = childViewHolder.k();
            // Switch rows are skipped entirely: no thin line and no closing drawable, though the
            // loop still moves to the next child.
            if (!(childViewHolder instanceof SwitchViewHolder)) {
                int leftOffset = 0;
                // Example with 8 items: position 7 is the last item; position 6 also closes the
                // section when the adapter reports type 5 for position 7.
                boolean isLastItem = adapterPosition + 1 == itemCount;
                // The last real item when it is followed only by an item of view type 5
                boolean beforeEmptyHolder = adapterPosition + 2 == itemCount && parent.getAdapter().getItemViewType(adapterPosition + 1) == 5;
                if (isLastItem || beforeEmptyHolder) {
                    // Translation is added so the drawable follows rows moving in animations.
                    bottom = this.tempBounds.bottom + Math.round(child.getTranslationY());
                    top = bottom - this.dividerHeight;
                    this.lastItemDivider.setBounds(left, top, right, bottom);
                    this.lastItemDivider.draw(c);
                } else {
                    bottom = this.tempBounds.bottom + Math.round(child.getTranslationY());
                    // The thin line is density pixels tall, for example bottom 500 at density 2.75
                    // gives top (int) 497.25 = 497.
                    top = (int) (bottom - this.density);
                    // Only the two collapsed edit holders get the inset, 216 px at density 3;
                    // every other row's line starts at the left edge.
                    if ((childViewHolder instanceof DownloadEditMultipleCollapsedHolder) || (childViewHolder instanceof DownloadEditSingleCollapsedHolder)) {
                        leftOffset = (int) (72.0f * parent.getResources().getDisplayMetrics().density);
                    }
                    this.divider.setBounds(left + leftOffset, top, right, bottom);
                    this.divider.draw(c);
                }
            }
            i++;
            recyclerView = parent;
        }
        c.restore();
    }

    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView recyclerView = parent;
        RecyclerView.ViewHolder holder = recyclerView.y0(view);
        int count = parent.getAdapter().getItemCount();
        int adapterPosition = holder.k();
        // A final item gets the gap unless it is a SwitchViewHolder, which gets zero offset,
        // matching the fact that it draws nothing.
        if (adapterPosition + 1 == count && !(holder instanceof SwitchViewHolder)) {
            outRect.set(0, 0, 0, this.dividerHeight);
        } else if (adapterPosition + 2 == count && parent.getAdapter().getItemViewType(adapterPosition + 1) == 5) {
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
