package presentation

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

/**
 * @see getColor
 */
fun RecyclerView.ViewHolder.getColor(@ColorRes resId: Int) = itemView.context.getColor(resId)

/**
 * @see getString
 */
fun RecyclerView.ViewHolder.getString(@StringRes resId: Int): String = itemView.context.getString(resId)

/**
 * @see getString
 */
fun RecyclerView.ViewHolder.getFormattedString(@StringRes resId: Int, vararg args: Any) =
    itemView.context.getString(resId, *args)
