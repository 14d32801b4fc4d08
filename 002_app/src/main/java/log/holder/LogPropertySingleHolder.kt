/*
 * Shows one labelled property row, with a string-resource title and a text value. The id is the
 * title resource id, so rows with the same title share an id.
 */
package log.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.log.LogListItem
import ui.binding.HolderLogPropertySingleBinding

class LogPropertySingleHolder(private val binding: HolderLogPropertySingleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: Model) {
        binding.title.setText(model.title)
        binding.value.text = model.value
    }

    data class Model(
            @StringRes
            val title: Int,
            val value: CharSequence
    ) : LogListItem {
        /**
         * Any value is stored as its toString(). For example, passing 42 stores "42".
         */
        constructor(@StringRes title: Int, value: Any) : this(title, value.toString())

        override val id: Long get() = title.toLong()

        // Values are compared by their text only
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Model

            if (title != other.title) return false
            // Comparing the toString() results lets a styled CharSequence and a String with the
            // same characters count as equal.
            if (value.toString() != other.value.toString()) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title
            // This uses the same title and text as equals, with the usual multiplier of 31, so
            // equal Models get equal hash codes.
            result = 31 * result + value.toString().hashCode()
            return result
        }
    }

    companion object {

        fun create(parent: ViewGroup): LogPropertySingleHolder {
            return LogPropertySingleHolder(
                binding = HolderLogPropertySingleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

}
