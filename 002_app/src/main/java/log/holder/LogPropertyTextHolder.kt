/*
 * Shows a row with a single string-resource title. The Model's id is that resource id.
 */
package log.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.log.LogListItem
import app.binding.SingleTextBinding

class LogPropertyTextHolder(private val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: Model) {
        // The Int overload of setText looks up the string resource through the view's context.
        binding.title.setText(model.title)
    }

    data class Model(@StringRes val title: Int) : LogListItem {
        override val id: Long get() = title.toLong()
    }

    companion object {

        fun create(parent: ViewGroup): LogPropertyTextHolder {
            return LogPropertyTextHolder(
                binding = SingleTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

}
