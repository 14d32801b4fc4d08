/*
 * Base for row holders that fill their views from one SelectorState subtype through bind.
 */
package cz.lorrolin.kotlin.presentation.database.detail.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.operator.SelectorState

abstract class DownloadEditHolder<T: SelectorState<*>>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: T)
}
