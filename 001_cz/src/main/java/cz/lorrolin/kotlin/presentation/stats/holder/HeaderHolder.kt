/*
 * Fills the header row of a statistics list from a DisplayItem.Header. Operator and technology are
 * always shown; the title and location lines appear only when they carry text.
 */
package cz.lorrolin.kotlin.presentation.stats.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.signal.DisplayItem
import ui.binding.StatisticsHeaderBinding

/**
 * Full-width header of one SIM's charts: operator, technology, cell and its location.
 */
class HeaderHolder(private val binding: StatisticsHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DisplayItem.Header) = with(binding) {
        operatorName.text = item.operatorName
        technology.text = item.technology
        title.text = item.title
        // A null or empty title hides the view, so the row closes up instead of keeping a blank
        // line. The location line works the same way.
        title.isVisible = !item.title.isNullOrEmpty()
        location.text = item.location
        location.isVisible = !item.location.isNullOrEmpty()
    }

    companion object {
        fun create(parent: ViewGroup) =
            HeaderHolder(StatisticsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
