/*
 * Turns monitor row models into RecyclerView rows. getItemViewType maps each model's class to a
 * view type; for static models it also uses the error and the instance. onCreateViewHolder builds
 * the matching holder, and onBindViewHolder passes it the model cast to that holder's class.
 * ListAdapter uses Diff to compare each submitted list with the previous one. Holders that react
 * to taps get the shared listener, whose default methods forward each row action to one of the
 * twelve abstract actions.
 */
package monitor

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.monitor.holder.MonitorActionHolder
import app.monitor.holder.MonitorBlackDividerHolder
import app.monitor.holder.MonitorErrorHolder
import app.monitor.holder.MonitorHeaderHolder
import app.monitor.holder.MonitorNeighbouringHolder
import app.monitor.holder.MonitorPrimaryHolder
import app.monitor.holder.MonitorSecondaryCollapsedHolder
import app.monitor.holder.MonitorSecondaryHolder
import app.monitor.holder.MonitorUpdateHolder
import cell.Cell
import monitor.model.MonitorDatabaseOfferModel
import monitor.model.MonitorModel
import monitor.model.MonitorNeighbouringModel
import monitor.model.MonitorPrimaryModel
import monitor.model.MonitorSecondaryCollapsedModel
import monitor.model.MonitorSecondaryModel
import monitor.model.MonitorStaticModel
import monitor.model.MonitorUpdateModel

/**
 * Rows of the Monitor tab: per SIM the serving cell, secondary cells and neighbours, plus the
 * database offers, warnings and the loading header while the first scan runs.
 */
class MonitorAdapter(
    private val listener: MonitorActionListener,
) : ListAdapter<MonitorModel, RecyclerView.ViewHolder>(Diff) {

    /**
     * Actions of the rows. The holders call the names with default bodies, which lead to the
     * host's actions.
     */
    interface MonitorActionListener {
        /**
         * The twelve abstract actions from here down to onPassClick are what an implementer must
         * supply. The default methods below only forward to them.
         */
        fun onRefresh()
        fun onDbPostpone()
        fun onDataUpdated(model: MonitorUpdateModel)
        fun submitDownloads(model: MonitorUpdateModel)
        fun onCellClick(model: MonitorPrimaryModel)
        fun openEdit(model: MonitorPrimaryModel)
        fun onSelect(model: MonitorDatabaseOfferModel)
        fun openDownloadSetup(model: MonitorDatabaseOfferModel)
        fun openLocationSettings()
        fun openAppSettings()
        fun showDownloadDialog()
        fun onPassClick(cell: Cell)

        /**
         * A tap on the primary row opens the edit screen, while a tap on its secondary technology
         * runs onCellClick with the same model.
         */
        fun onPrimaryClick(model: MonitorPrimaryModel) = openEdit(model)
        fun onSecondaryTechnologyClick(model: MonitorPrimaryModel) = onCellClick(model)
        fun onCalculateClick(cell: Cell) = onPassClick(cell)
        fun onDatabaseDownloadClick(offer: MonitorDatabaseOfferModel) = openDownloadSetup(offer)
        fun onDatabasePostponeClick(offer: MonitorDatabaseOfferModel) = onSelect(offer)
        /**
         * Airplane mode leads to app settings and disabled location leads to location settings.
         * Overriding a default changes only that one path.
         */
        fun onAirplaneModeClick() = openAppSettings()
        fun onLocationOffClick() = openLocationSettings()
        fun onAutomaticClick(model: MonitorUpdateModel) = onDataUpdated(model)
        fun onAutomaticToggle(model: MonitorUpdateModel) = submitDownloads(model)
        fun onDownloadSwitch() = onDbPostpone()
        fun onDownloadClick() = showDownloadDialog()
        /**
         * Collapsing the secondary cells is routed to onRefresh.
         */
        fun onCollapse() = onRefresh()
    }

    /**
     * View types only need to be distinct from each other. Any value not matched in
     * onCreateViewHolder falls through to the divider holder.
     */
    companion object {
        const val TYPE_PRIMARY = 1
        const val TYPE_SECONDARY = 2
        const val TYPE_SECONDARY_COLLAPSED = 3
        const val TYPE_NEIGHBOUR = -2147483647
        const val TYPE_OFFER = 5
        const val TYPE_UPDATE = 6
        const val TYPE_ERROR = 7
        const val TYPE_DIVIDER = 9
        const val TYPE_HEADER = 10
    }

    private object Diff : DiffUtil.ItemCallback<MonitorModel>() {
        /**
         * Rows count as the same item only when both class and identityCode match, so a primary
         * and a neighbour that share a code stay separate rows.
         */
        override fun areItemsTheSame(oldItem: MonitorModel, newItem: MonitorModel) =
            oldItem.javaClass == newItem.javaClass && oldItem.identityCode == newItem.identityCode

        /**
         * When an item is the same but its content is unequal, the row is rebound in place instead
         * of being removed and inserted.
         */
        override fun areContentsTheSame(oldItem: MonitorModel, newItem: MonitorModel) =
            oldItem == newItem
    }

    /**
     * A static model with an error becomes an error row. Otherwise the unknown instance becomes
     * the loading header, and any other static model draws as a divider. Any other model class
     * throws, so each new row model needs a branch here.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is MonitorPrimaryModel -> TYPE_PRIMARY
        is MonitorSecondaryModel -> TYPE_SECONDARY
        is MonitorSecondaryCollapsedModel -> TYPE_SECONDARY_COLLAPSED
        is MonitorNeighbouringModel -> TYPE_NEIGHBOUR
        is MonitorDatabaseOfferModel -> TYPE_OFFER
        is MonitorUpdateModel -> TYPE_UPDATE
        is MonitorStaticModel -> if (item.error != null) TYPE_ERROR else if (item == MonitorStaticModel.unknown) TYPE_HEADER else TYPE_DIVIDER
        else -> throw IllegalArgumentException("Unknown monitor row $item")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_PRIMARY -> MonitorPrimaryHolder.create(parent, listener)
            TYPE_SECONDARY -> MonitorSecondaryHolder.create(parent, listener)
            TYPE_SECONDARY_COLLAPSED -> MonitorSecondaryCollapsedHolder.create(parent, listener)
            // Neighbour and header holders are created without the listener, so their rows carry
            // no actions.
            TYPE_NEIGHBOUR -> MonitorNeighbouringHolder.create(parent)
            TYPE_OFFER -> MonitorActionHolder.create(parent, listener)
            TYPE_UPDATE -> MonitorUpdateHolder.create(parent, listener)
            TYPE_ERROR -> MonitorErrorHolder.create(parent, listener)
            TYPE_HEADER -> MonitorHeaderHolder.create(parent)
            else -> MonitorBlackDividerHolder.create(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts hold because each holder class is created only for its own model's view type.
        // Header and divider holders match no branch and are left unbound.
        when (holder) {
            is MonitorPrimaryHolder -> holder.bind(item as MonitorPrimaryModel)
            is MonitorSecondaryHolder -> holder.bind(item as MonitorSecondaryModel)
            is MonitorSecondaryCollapsedHolder -> holder.bind(item as MonitorSecondaryCollapsedModel)
            is MonitorNeighbouringHolder -> holder.bind(item as MonitorNeighbouringModel)
            is MonitorActionHolder -> holder.bind(item as MonitorDatabaseOfferModel)
            is MonitorUpdateHolder -> holder.bind(item as MonitorUpdateModel)
            is MonitorErrorHolder -> holder.bind(item as MonitorStaticModel)
        }
    }
}
