/*
 * Shows one erasable item as a check box with its title and summary, and passes each user change,
 * together with that item, to the selection listener; create inflates the row without attaching
 * it.
 */
package cz.lorrolin.kotlin.presentation.database.erasing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxBinding2
import erasable.ErasableItem

/**
 * View holder showing a single erasing item as a check box.
 */
internal class ErasingViewHolder(
    private val binding: CheckBoxBinding2,
    private val listener: ErasingAdapter.SelectionListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: ErasableItem) {
        with(binding.checkbox) {
            // Detaching the callback first keeps the isChecked assignment for a reused holder from
            // being reported as a change to the previous item.
            setOnCheckedChangeListener(null)
            setTexts(model.title, model.summary)
            isChecked = model.checked

            setOnCheckedChangeListener { _, checked ->
                listener.onItemCheckedChanged(model, checked)
            }
        }
    }

    companion object FACTORY {

        fun create(parent: ViewGroup, listener: ErasingAdapter.SelectionListener): ErasingViewHolder {
            val binding =
                CheckBoxBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            return ErasingViewHolder(binding, listener)
        }
    }

}
