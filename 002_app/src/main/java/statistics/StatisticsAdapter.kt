package statistics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.signal.DisplayItem
import app.signal.cellLabelResource
import app.signal.unitResource
import cz.lorrolin.netmonster.R
import ui.binding.StatisticsHeaderBinding

/**
 * Statistics list: a full-width header per SIM followed by its charts, two per row.
 */
class StatisticsAdapter(private val listener: Listener) :
    ListAdapter<DisplayItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    interface Listener {
        fun showModel(model: DisplayItem.Chart)
    }

    /**
     * Spans of [position] in a grid of two columns.
     */
    fun getSpanSize(position: Int): Int = when (getItem(position)) {
        is DisplayItem.Header -> 2
        is DisplayItem.Chart -> 1
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is DisplayItem.Header -> TYPE_HEADER
        is DisplayItem.Chart -> TYPE_CHART
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> HeaderHolder(StatisticsHeaderBinding.inflate(inflater, parent, false))
            else -> ChartHolder(inflater.inflate(R.layout.holder_statistics_chart, parent, false), listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderHolder -> holder.bind(getItem(position) as DisplayItem.Header)
            is ChartHolder -> holder.bind(getItem(position) as DisplayItem.Chart)
        }
    }

    class HeaderHolder(private val binding: StatisticsHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DisplayItem.Header) {
            binding.operatorName.text = item.operatorName
            binding.technology.text = item.technology
            binding.title.text = item.title
            binding.title.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.location.text = item.location
            binding.location.visibility = if (item.location.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    class ChartHolder(view: View, private val listener: Listener) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.chart_title)!!
        private val value: TextView = view.findViewById(R.id.chart_value)!!
        private val chart: SignalChartView = view.findViewById(R.id.chart)!!

        fun bind(item: DisplayItem.Chart) {
            bindChart(item, title, value, chart)
            itemView.setOnClickListener { listener.showModel(item) }
        }
    }

    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_CHART = 2

        /**
         * Shows [item]'s label, its newest value with unit and its chart.
         */
        fun bindChart(item: DisplayItem.Chart, title: TextView, value: TextView, chart: SignalChartView) {
            val context = title.context
            title.text = item.cellLabelResource()?.let(context::getString) ?: item.type.name
            val unit = item.type.unitResource()?.let { " " + context.getString(it) } ?: ""
            value.text = item.value?.let { it + unit } ?: ""
            chart.setData(item.min, item.max, item.keypoints, item.items)
        }

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DisplayItem>() {
            // One chart per SIM and metric; one header per SIM.
            override fun areItemsTheSame(oldItem: DisplayItem, newItem: DisplayItem): Boolean = when {
                oldItem is DisplayItem.Chart && newItem is DisplayItem.Chart ->
                    oldItem.subscription == newItem.subscription && oldItem.type == newItem.type
                oldItem is DisplayItem.Header && newItem is DisplayItem.Header ->
                    oldItem.operatorName == newItem.operatorName
                else -> false
            }

            override fun areContentsTheSame(oldItem: DisplayItem, newItem: DisplayItem) = oldItem == newItem
        }
    }
}
