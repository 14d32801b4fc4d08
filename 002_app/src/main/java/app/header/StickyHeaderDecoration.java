/*
 * Draws section headers over a RecyclerView and keeps the current header pinned at the top. The
 * adapter groups items by header id. getItemOffsets reserves room above the first item of each
 * section, and onDrawOver paints one header for each id among the visible children, plus a divider
 * on later items of the same section. Header holders are built, bound, measured and laid out once
 * per id, then reused from headerCache until clearCache is called.
 */
package app.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cz.lorrolin.netmonster.R;

import java.util.HashMap;
import java.util.Map;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public HeaderAdapter adapter;
    public int dividerHeight;
    public Paint dividerPaint;
    /**
     * Keyed by header id, so a header whose content changes under the same id keeps showing its
     * old binding until clearCache runs.
     */
    public Map<Long, RecyclerView.ViewHolder> headerCache;
    /**
     * When true, no space is reserved above sections and headers are drawn over the top edge of
     * their items.
     */
    public boolean renderInline;
    /**
     * Header id for items that get neither a header nor a divider.
     */
    public static final long NO_HEADER_ID = -1;

    public StickyHeaderDecoration(Context context, HeaderAdapter adapter, int dividerHeight) {
        this(context, adapter, dividerHeight, false);
    }

    public void clearCache() {
        this.headerCache.clear();
    }

    /**
     * On a cache miss, the new holder is bound for this position and then measured. Its width
     * fills the RecyclerView less its horizontal padding, as resolved against the view's layout
     * params, and its height is left free. The header view must have layout params.
     */
    public final RecyclerView.ViewHolder getHeaderHolder(RecyclerView recyclerView, int position) {
        Long headerId = this.adapter.getHeaderId(position);
        if (this.headerCache.containsKey(headerId)) {
            return this.headerCache.get(headerId);
        }
        RecyclerView.ViewHolder headerHolder = this.adapter.createViewHolder(recyclerView);
        View view = headerHolder.itemView;
        this.adapter.bindViewHolder(headerHolder, position);
        // Width is exact. Height is UNSPECIFIED, so the header takes the height it wants.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int paddingLeft = recyclerView.getPaddingLeft();
        int paddingRight = recyclerView.getPaddingRight();
        int width = view.getLayoutParams().width;
        view.measure(ViewGroup.getChildMeasureSpec(widthSpec, paddingLeft + paddingRight, width), ViewGroup.getChildMeasureSpec(heightSpec, recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(), view.getLayoutParams().height));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        this.headerCache.put(headerId, headerHolder);
        return headerHolder;
    }

    public final int getHeaderHeight(View header) {
        if (this.renderInline) {
            return 0;
        }
        return header.getHeight();
    }

    /**
     * Returns the y at which to draw the header for child, normally headerHeight above the child's
     * top. layoutPos is the child's index among the visible children. At index 0 the header sticks
     * at 0 unless the first child of the next section pushes it up. Example: with a 40 px header
     * and the first child at y -30, the offset is -70, clamped to 0. A next-section child at y 60
     * whose header is 40 px gives 60 - 80 = -20, so the header is drawn 20 px above the top.
     */
    public final int getHeaderOffset(RecyclerView parent, View child, View header, int adapterPos, int layoutPos) {
        int headerHeight = getHeaderHeight(header);
        int offset = (int) child.getY() - headerHeight;
        if (layoutPos == 0) {
            int childCount = parent.getChildCount();
            Long headerId = this.adapter.getHeaderId(adapterPos);
            // The first visible header is pushed up by the next section's header
            for (int index = 1; index < childCount; index++) {
                int childPosition = parent.getChildAdapterPosition(parent.getChildAt(index));
                // -1 is RecyclerView.NO_POSITION, and such children are skipped.
                if (childPosition != -1 && !this.adapter.getHeaderId(childPosition).equals(headerId)) {
                    int nextOffset = ((int) parent.getChildAt(index).getY()) - (getHeaderHolder(parent, childPosition).itemView.getHeight() + headerHeight);
                    if (nextOffset < 0) {
                        return nextOffset;
                    }
                    // Only the first child of a different section is checked; if it is still far
                    // enough down, the current header stays clamped.
                    break;
                }
            }
            return Math.max(0, offset);
        }
        return offset;
    }

    public final boolean isHeaderPosition(int position) {
        return !this.adapter.getHeaderId(position).equals(Long.valueOf(NO_HEADER_ID));
    }

    public final boolean isSectionStart(final int itemAdapterPosition) {
        return itemAdapterPosition == 0 || !this.adapter.getHeaderId(itemAdapterPosition - 1).equals(this.adapter.getHeaderId(itemAdapterPosition));
    }

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        rect.set(0, position != -1 && isHeaderPosition(position) && isSectionStart(position) ? getHeaderHeight(getHeaderHolder(parent, position).itemView) : 0, 0, 0);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, RecyclerView parent, @NonNull RecyclerView.State state) {
        System.currentTimeMillis();
        int childCount = parent.getChildCount();
        long lastHeaderId = -1;
        for (int index = 0; index < childCount; index++) {
            View childAt = parent.getChildAt(index);
            final int itemAdapterPosition = parent.getChildAdapterPosition(childAt);
            if (itemAdapterPosition != -1 && isHeaderPosition(itemAdapterPosition)) {
                Long id = this.adapter.getHeaderId(itemAdapterPosition);
                if (!id.equals(lastHeaderId)) {
                    lastHeaderId = id;
                    View view = getHeaderHolder(parent, itemAdapterPosition).itemView;
                    canvas.save();
                    int left = childAt.getLeft();
                    int headerOffset = getHeaderOffset(parent, childAt, view, itemAdapterPosition, index);
                    canvas.translate(left, headerOffset);
                    view.setTranslationX(left);
                    view.setTranslationY(headerOffset);
                    view.draw(canvas);
                    canvas.restore();
                } else {
                    int top = childAt.getTop();
                    int bottom = childAt.getTop() + this.dividerHeight;
                    int left2 = childAt.getLeft();
                    int right = childAt.getRight();
                    int paddingLeft = childAt.getPaddingLeft();
                    int paddingRight = childAt.getPaddingRight();
                    canvas.drawRect(left2 + paddingLeft, top, right - paddingRight, bottom, this.dividerPaint);
                }
            }
        }
    }

    /**
     * The divider color comes from the ripple_10 color resource; the three-argument constructor
     * passes false for renderInline.
     */
    public StickyHeaderDecoration(Context context, HeaderAdapter adapter, int dividerHeight, boolean renderInline) {
        this.adapter = adapter;
        this.headerCache = new HashMap<>();
        this.renderInline = renderInline;
        Paint paint = new Paint();
        paint.setColor(context.getColor(R.color.ripple_10));
        this.dividerPaint = paint;
        this.dividerHeight = dividerHeight;
    }
}
