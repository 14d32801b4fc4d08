/*
 * Common base for list row holders that render one selection option each.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.download2.SelectionOption

abstract class BaseViewHolder<T : SelectionOption<*>>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: T)

}
