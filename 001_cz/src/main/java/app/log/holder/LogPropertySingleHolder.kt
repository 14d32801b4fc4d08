/*
 * Shows one labelled property row in a RecyclerView. create inflates FilterItemBinding without
 * attaching it to the parent, and bind writes the Model's title string resource and its value text
 * into the two views.
 */
package app.log.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterItemBinding
import app.log.model.Identifiable

class LogPropertySingleHolder(
    private val binding: FilterItemBinding
) : RecyclerView.ViewHolder(binding.rootView) {

    fun bind(model: Model) {
        binding.title.setText(model.title)
        binding.value.setText(model.value)
    }

    data class Model(
        val title: Int,
        val value: CharSequence,
    ) : Identifiable {
        /**
         * Accepts any value and stores its toString() text, so numbers and enums can be passed
         * directly.
         */
        constructor(title: Int, value: Any) : this(title, value.toString())

        /**
         * The id comes from the title resource, so two rows with the same title share an id.
         */
        override fun getId() = title.toLong()

        // Values are compared by their text only
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Model

            if (title != other.title) return false
            if (value.toString() != other.value.toString()) return false

            return true
        }

        /**
         * Hashes the text rather than the CharSequence object, which keeps hashCode consistent
         * with equals.
         */
        override fun hashCode(): Int {
            var result = title
            result = 31 * result + value.toString().hashCode()
            return result
        }
    }

    companion object {

        fun create(parent: ViewGroup): LogPropertySingleHolder {
            return LogPropertySingleHolder(
                FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

    }

}
