/*
 * Shows a section heading row in a RecyclerView. create inflates SingleTextBinding without
 * attaching it to the parent, and bind sets its text from the Model's string resource ID, which
 * also serves as the row's id.
 */
package app.log.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleTextBinding
import app.log.model.Identifiable

class LogPropertyTitleHolder(
    private val binding: SingleTextBinding
) : RecyclerView.ViewHolder(binding.rootView) {

    fun bind(model: Model) {
        binding.title.setText(model.title)
    }

    data class Model(
        val title: Int
    ) : Identifiable {

        override fun getId() = title.toLong()

    }

    companion object {

        fun create(parent: ViewGroup): LogPropertyTitleHolder {
            return LogPropertyTitleHolder(
                SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

    }
}
