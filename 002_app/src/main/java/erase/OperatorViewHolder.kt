/*
 * Binds one operator row to a checkbox view and reports the user's toggles to the
 * OperatorAdapter.Listener.
 */
package erase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import erase2.EraseModel
import ui.binding.EraseCheckboxBinding

class OperatorViewHolder(
    private val binding: EraseCheckboxBinding,
    private val listener: OperatorAdapter.Listener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: EraseModel) {
        binding.checkboxView.apply {
            // The listener is cleared first so that setting checked on a recycled row does not
            // report a change for the newly bound model.
            setOnCheckedChangeListener(null)
            setTitleAndDescription(
                newTitle = model.title,
                description = model.description
            )
            checked = model.checked
            // The lambda captures this model, so a later toggle reports the operator this row was
            // last bound to.
            setOnCheckedChangeListener { _, checked -> onCheckedChanged(model, checked) }
        }
    }

    private fun onCheckedChanged(model: EraseModel, checked: Boolean) {
        listener.onOperatorChecked(model, checked)
    }

    companion object {

        fun create(parent: ViewGroup, listener: OperatorAdapter.Listener): OperatorViewHolder {
            // The row is inflated without being attached to parent, because RecyclerView attaches
            // it itself.
            return OperatorViewHolder(
                EraseCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener
            )
        }

    }

}
