package monitor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors

/**
 * Draws a 1dp line, inset by 16dp, above each neighbouring cell that follows another one. Takes no
 * space (as 001 SeparatorItemDecoration).
 */
class MonitorDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val bounds = Rect()
    private val divider = ColorDrawable(
        ColorUtils.setAlphaComponent(
            MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnSurface, 0),
            25
        )
    )
    private val density = context.resources.displayMetrics.density

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val inset = (density * 16).toInt()
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position + 1 >= adapter.itemCount) continue
            if (adapter.getItemViewType(position) == MonitorAdapter.TYPE_NEIGHBOUR &&
                adapter.getItemViewType(position + 1) == MonitorAdapter.TYPE_NEIGHBOUR
            ) {
                parent.getDecoratedBoundsWithMargins(child, bounds)
                val bottom = bounds.bottom + Math.round(child.translationY)
                divider.setBounds(inset, (bottom - density).toInt(), parent.width - inset, bottom)
                divider.draw(canvas)
            }
        }
    }
}
