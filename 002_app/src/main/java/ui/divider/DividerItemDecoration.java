/*
 * RecyclerView decoration for a vertical list that draws a thin line in the ripple_10 color under
 * each visible item and a shadow drawable under the last adapter item. getItemOffsets reserves
 * shadowHeight pixels below the last item only, and drawVertical paints the shadow into exactly
 * that reserved strip, so both must agree on which item is last. Lines for
 * CompactDownloadItemHolder rows are inset 72dp on the left. bounds is a single scratch Rect that
 * is reused for every child while drawing.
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

import download.list.CompactDownloadItemHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final String TAG = "DividerItem";

    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public final ColorDrawable divider;
    public final Drawable shadow;
    public final int shadowHeight;
    public final float density;

    public final Rect bounds = new Rect();

    public DividerItemDecoration(Context context) {
        divider = new ColorDrawable(context.getColor(R.color.ripple_10));
        // Pixels per dp; drawVertical uses it as the line thickness. For example, density 2.75 and
        // bottom 500 give top (int)497.25 = 497, a 3px line.
        density = context.getResources().getDisplayMetrics().density;
        shadow = context.getDrawable(R.drawable.shadow_down);
        shadowHeight = context.getResources().getDimensionPixelSize(R.dimen.shadow_down);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Check if last
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int itemCount = parent.getAdapter().getItemCount();
        // A holder without an adapter position reports -1, so -1 + 1 equals itemCount only when
        // the adapter is empty.
        if (holder.getAdapterPosition() + 1 == itemCount) {
            outRect.set(0, 0, 0, shadowHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // onDraw paints before the item views, so lines and the shadow sit behind item content.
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

            // These bounds include the bottom offset from getItemOffsets, so for the last item
            // bounds.bottom is the foot of the reserved shadow strip.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (holder.getAdapterPosition() + 1 != itemCount) {
                // Adding the translation keeps lines attached to items that are moving during an
                // animation.
                final int bottom = bounds.bottom + Math.round(child.getTranslationY());
                final int top = (int) (bottom - density);

                int indentation = 0;
                if (holder instanceof CompactDownloadItemHolder) {
                    // 72dp converted to pixels; for example, density 2 gives a 144px left inset.
                    indentation = (int)(72f * parent.getResources().getDisplayMetrics().density);
                }

                divider.setBounds(left + indentation, top, right, bottom);
                divider.draw(canvas);
            } else {
                final int bottom = bounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - shadowHeight;
                shadow.setBounds(left, top, right, bottom);
                shadow.draw(canvas);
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
