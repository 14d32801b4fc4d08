/*
 * Draws thin horizontal lines between RecyclerView rows, only above items whose adapter view type
 * is MonitorAdapter.TYPE_NEIGHBOUR. The constructor fixes the line colour and thickness once;
 * onDraw then walks the visible children, asks the adapter about the following position, and
 * paints the shared ColorDrawable over the bottom edge of the matching rows. getItemOffsets
 * reserves no space, so lines sit inside the rows' own bounds, and onDraw paints before the item
 * views.
 */
package cz.lorrolin.kotlin.presentation.monitor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import cz.lorrolin.netmonster.R;
import monitor.MonitorAdapter;

public class SeparatorItemDecoration extends RecyclerView.ItemDecoration {
   /**
    * Scratch rectangle reused for every child; it is overwritten by getDecoratedBoundsWithMargins
    * before each use.
    */
   private final Rect bounds = new Rect();
   private final ColorDrawable divider;
   private final float dividerHeight;

   public SeparatorItemDecoration(Context context) {
      int color = ContextCompat.getColor(context, R.color.separator);
      // With ratio 0.1, blendARGB keeps 90% of the navigation_bar colour and takes 10% of the first
      // colour.
      color = ColorUtils.blendARGB(ContextCompat.getColor(context, R.color.navigation_bar), color, 0.1F);
      // The colour is fixed here, so a later theme or colour change needs a new decoration.
      this.divider = new ColorDrawable(color);
      // One dp expressed in pixels; with density 2.75 the line is drawn from bottom minus 2.75,
      // truncated to whole pixels.
      this.dividerHeight = context.getResources().getDisplayMetrics().density;
   }

   private void drawDividers(Canvas canvas, RecyclerView parent) {
      // Saving first lets restore at the end remove the padding clip, so it does not affect later
      // drawing on the same canvas.
      canvas.save();
      int left;
      int right;
      // With clipToPadding set, lines stay between the paddings and drawing is clipped to the
      // padded area; otherwise they span the full width.
      if (parent.getClipToPadding()) {
         left = parent.getPaddingLeft();
         right = parent.getWidth() - parent.getPaddingRight();
         canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
      } else {
         right = parent.getWidth();
         left = 0;
      }

      int childCount = parent.getChildCount();

      for (int index = 0; index < childCount; ++index) {
         View child = parent.getChildAt(index);
         RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
         // Rows with no following item get no line; with 5 items the row at position 4 fails 5 >
         // 5.
         if (parent.getAdapter().getItemCount() > holder.getBindingAdapterPosition() + 1) {
            // A divider is drawn under a row only when the next item has view type MonitorAdapter.TYPE_NEIGHBOUR
            if (parent.getAdapter().getItemViewType(holder.getBindingAdapterPosition() + 1) == MonitorAdapter.TYPE_NEIGHBOUR) {
               parent.getDecoratedBoundsWithMargins(child, this.bounds);
               // Adding the rounded translationY keeps the line attached to a row while it is
               // being moved or animated.
               int bottom = this.bounds.bottom + Math.round(child.getTranslationY());
               // With bottom 500 and density 2.75 this gives (int) 497.25 = 497, so the line
               // covers 3 pixels.
               int top = (int)(bottom - this.dividerHeight);
               // A 16 dp gap on both sides; at density 2 the line starts 32 px after left and ends
               // 32 px before right.
               int inset = (int)(parent.getResources().getDisplayMetrics().density * 16.0F);
               this.divider.setBounds(left + inset, top, right - inset, bottom);
               this.divider.draw(canvas);
            }
         }
      }

      canvas.restore();
   }

   public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
      // Zero offsets mean rows are laid out as if no decoration existed, so the line overlaps each
      // row's lower edge.
      outRect.set(0, 0, 0, 0);
   }

   public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
      // Without a layout manager nothing is drawn.
      if (parent.getLayoutManager() != null && this.divider != null) {
         this.drawDividers(canvas, parent);
      }

   }

   /**
    * Returns the same drawable used for painting, so changes made through it show up in later
    * draws.
    */
   @Nullable
   public Drawable getDivider() {
      return this.divider;
   }
}
