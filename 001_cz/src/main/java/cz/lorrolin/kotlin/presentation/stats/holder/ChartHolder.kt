/*
 * A RecyclerView holder that fills one chart cell of the statistics grid and passes taps to a
 * listener. The static bindChart takes the title, value and chart views separately, so other
 * layouts can be filled the same way.
 */
package cz.lorrolin.kotlin.presentation.stats.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChartItemBinding
import app.signal.DisplayItem
import app.signal.cellLabelResource
import app.signal.unitResource
import cz.lorrolin.kotlin.presentation.view.SimpleChart

/**
 * One chart of the statistics grid; a tap opens it in detail.
 */
class ChartHolder(private val binding: ChartItemBinding, private val listener: Listener) :
    RecyclerView.ViewHolder(binding.root) {

    interface Listener {
        fun showModel(model: DisplayItem.Chart)
    }

    /**
     * The click listener is set again on each bind, so a reused holder reports the item it now
     * shows.
     */
    fun bind(item: DisplayItem.Chart) {
        bindChart(item, binding.title, binding.value, binding.chart)
        binding.root.setOnClickListener { listener.showModel(item) }
    }

    companion object {
        fun create(parent: ViewGroup, listener: Listener) =
            ChartHolder(ChartItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)

        /**
         * Shows [item]'s label, its newest value with unit and its chart.
         */
        fun bindChart(item: DisplayItem.Chart, title: TextView, value: TextView, chart: SimpleChart) {
            val context = title.context
            // Without a label resource, the title falls back to the type's enum name.
            title.text = item.cellLabelResource()?.let(context::getString) ?: item.type.name
            // The unit gets a leading space, so a value "-95" with unit "dBm" reads "-95 dBm".
            // When there is no unit, nothing is added.
            val unit = item.type.unitResource()?.let { " " + context.getString(it) } ?: ""
            value.text = item.value?.let { it + unit } ?: ""
            chart.setData(item.items, item.max.toInt(), item.min.toInt(), item.keypoints)
        }
    }
}
