/*
 * Fills one row of the database list from a DownloadListItem and sends the row's clicks to an
 * optional listener. bind writes all texts, sets the click handlers and picks the state icon.
 * Holders are created through create, and the companion helpers forward each click to the listener
 * held by that holder.
 */
package cz.lorrolin.kotlin.presentation.database.list

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.OperatorButtonsBinding
import cz.lorrolin.kotlin.presentation.database.util.describeLocation
import cz.lorrolin.kotlin.util.formatDateTime
import cz.lorrolin.netmonster.R
import app.operator.DownloadListItem
import extensions.formatString
import extensions.getString

/**
 * View holder showing a single database entry together with its action buttons.
 */
class ItemViewHolder(
        private val binding: OperatorButtonsBinding,
        private val listener: DatabaseListAdapter.Listener? = null) : RecyclerView.ViewHolder(binding.rootView) {

    fun bind(item: DownloadListItem) {
        with(binding) {
            operatorName.text = item.providerValue?.longNameText
            regions.text = describeLocation(item)
            // A lastUpdatedDate of epoch zero (time 0L) counts as never updated, so the "never"
            // string is shown instead of a formatted date.
            lastUpdated.text = formatString(R.string.app_last_updated, if (item.lastUpdatedDate.time == 0L) {
                getString(R.string.app_last_updated_never)
            } else {
                item.lastUpdatedDate.formatDateTime()
            })
            copyButton.text = formatString(R.string.main_button_link, item.source.toString())
            frequency.text = formatString(R.string.list_edit_at, getString(item.frequencyValue.getTitleRes()))
            // Handlers are set again on every bind because recycled holders get new items; each
            // lambda captures the item bound last, so clicks report that item.
            rootView.setOnClickListener { notifyItemClick(this@ItemViewHolder, item, it) }
            updateNowButton.setOnClickListener { notifyEditClick(this@ItemViewHolder, item, it) }
            deleteButton.setOnClickListener { notifyDeleteClick(this@ItemViewHolder, item, it) }
            editButton.setOnClickListener { notifyAddClick(this@ItemViewHolder, item, it) }
            copyButton.setOnClickListener { openUrl(this@ItemViewHolder, item, it) }

            // When the server date is newer than the local update (server 10:00, local 09:00),
            // ic_arrow_correct is shown. When it is equal or older, ic_user_management is shown.
            item.serverUpdatedDate?.let {
                if (it > item.lastUpdatedDate) {
                    stateIcon.setImageResource(R.drawable.ic_arrow_correct)
                } else {
                    stateIcon.setImageResource(R.drawable.ic_user_management)
                }
            } ?: let {
                stateIcon.setImageBitmap(null)
            }
        }
    }


    companion object {
        /**
         * The layout is inflated with attachToRoot false because RecyclerView attaches item views
         * itself.
         */
        fun create(parent: ViewGroup, listener: DatabaseListAdapter.Listener?) = ItemViewHolder(
                OperatorButtonsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener
        )

        /**
         * Opens sourceUrl with ACTION_VIEW, using the context of the holder's item view.
         */
        fun openUrl(holder: ItemViewHolder, item: DownloadListItem, view: View) {
            try {
                holder.itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.sourceUrl)))
            } catch (e: ActivityNotFoundException) {
                // Ignored when no app can open the link
            }
        }

        /**
         * Each notify helper calls the listener only when one was passed in. With a null listener,
         * clicks do nothing.
         */
        private fun notifyItemClick(holder: ItemViewHolder, item: DownloadListItem, view: View) {
            holder.listener?.onItemClick(item)
        }

        fun notifyEditClick(holder: ItemViewHolder, item: DownloadListItem, view: View) {
            holder.listener?.onEditClick(item)
        }

        private fun notifyDeleteClick(holder: ItemViewHolder, item: DownloadListItem, view: View) {
            holder.listener?.onDeleteClick(item)
        }

        private fun notifyAddClick(holder: ItemViewHolder, item: DownloadListItem, view: View) {
            holder.listener?.onAddClick(item)
        }
    }
}
