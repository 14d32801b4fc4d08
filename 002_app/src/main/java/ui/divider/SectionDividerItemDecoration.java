/*
 * Draws a thin ripple_10 line under each visible RecyclerView item and a shadow drawable at the
 * end of the list, and draws nothing for DownloadEditSwitchHolder rows. The end is the last
 * adapter item, or the item before it when the last item's view type is 5. getItemOffsets reserves
 * shadowHeight pixels below that item, and drawVertical paints the shadow into the bottom
 * shadowHeight pixels of its decorated bounds. Lines for collapsed download-edit rows get a 72dp
 * left inset. bounds is a single scratch Rect reused for each child.
 */
package ui.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cz.lorrolin.netmonster.R;

import app.ui.DownloadEditMultipleCollapsedHolder;
import app.ui.DownloadEditSingleCollapsedHolder;
import app.ui.DownloadEditSwitchHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Decoration for {@link RecyclerView} that allows you to divide sections by thin
 * line.
 */
public class SectionDividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final String TAG = "DividerItem";

    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public final ColorDrawable divider;
    public final Drawable shadow;
    public final int shadowHeight;
    public final float density;

    public final Rect bounds = new Rect();

    public SectionDividerItemDecoration(Context context) {
        divider = new ColorDrawable(context.getColor(R.color.ripple_10));
        density = context.getResources().getDisplayMetrics().density;
        shadow = context.getDrawable(R.drawable.shadow_down);
        shadowHeight = context.getResources().getDimensionPixelSize(R.dimen.shadow_down);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int itemCount = parent.getAdapter().getItemCount();
        int viewHolderPosition = holder.getAdapterPosition();

        // With 6 items, position 5 gets the strip unless it is a DownloadEditSwitchHolder, and
        // position 4 gets it when getItemViewType(5) is 5; if the last item is type 5 and not a
        // switch holder, both items receive the offset.
        if ((viewHolderPosition + 1) == itemCount && !(holder instanceof DownloadEditSwitchHolder)) {
            outRect.set(0, 0, 0, shadowHeight);
        } else if ((viewHolderPosition + 2) == itemCount && parent.getAdapter().getItemViewType(viewHolderPosition + 1) == 5) {
            // One before the last and the last has view type 5
            outRect.set(0, 0, 0, shadowHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // onDraw runs before the item views are drawn, so lines and shadows sit behind item
        // content.
        if (parent.getLayoutManager() != null && divider != null) {
            drawVertical(canvas, parent);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        int left, right;
        // With clipToPadding, lines span only the content width and drawing is clipped to the
        // padded box; otherwise they run edge to edge.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        final int itemCount = parent.getAdapter().getItemCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);

            // Decorated bounds include the offset added by getItemOffsets, so for the end item
            // bounds.bottom is the foot of the reserved strip.
            parent.getDecoratedBoundsWithMargins(child, bounds);

            int viewHolderPosition = holder.getAdapterPosition();
            if ((holder instanceof DownloadEditSwitchHolder)) {
                // Hide
            } else {
                // Shadow below the last item, or below the one before it when the last has view type 5
                boolean isLastLocal = viewHolderPosition + 1 == itemCount;
                // Because of short-circuiting, getItemViewType(position + 1) is queried only when
                // position + 2 equals itemCount, so that index is the last item.
                boolean isOneBeforeLastAndLastIsType5 = (viewHolderPosition + 2) == itemCount
                        && parent.getAdapter().getItemViewType(viewHolderPosition + 1) == 5;
                if (isLastLocal || isOneBeforeLastAndLastIsType5) {
                    // The shadow fills exactly the shadowHeight strip reserved below this item.
                    final int bottom = bounds.bottom + Math.round(child.getTranslationY());
                    final int top = bottom - shadowHeight;
                    shadow.setBounds(left, top, right, bottom);
                    shadow.draw(canvas);
                } else {
                    final int bottom = bounds.bottom + Math.round(child.getTranslationY());
                    // The line is density pixels tall, that is 1dp, truncated toward zero; for
                    // example, density 3.5 and bottom 400 give top 396.
                    final int top = (int) (bottom - density);

                    int indentation = 0;
                    if ((holder instanceof DownloadEditMultipleCollapsedHolder) || holder instanceof DownloadEditSingleCollapsedHolder) {
                        // 72dp in pixels for both collapsed holder types; for example, density 3
                        // gives a 216px inset.
                        indentation = (int) (72f * parent.getResources().getDisplayMetrics().density);
                    }

                    divider.setBounds(left + indentation, top, right, bottom);
                    divider.draw(canvas);
                }
            }
        }
        canvas.restore();
    }

    /**
     * Returns a divider that is represented by this decoration
     *
     * @return Drawable represented by this decoration
     */
    public @Nullable Drawable getDrawable() {
        return divider;
    }
}
