/*
 * Builds a checkbox row from an inflated layout holding the checkbox, a title and a description,
 * and the whole row acts as one tappable control. Styled attributes set the checked state and
 * texts during construction. After that, `checked` reads and writes the inner checkbox. A listener
 * set through setOnCheckedChangeListener hears both code changes and row taps, because both go
 * through the same checkbox.
 */
package cz.lorrolin.kotlin.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import cz.lorrolin.netmonster.R
import app.binding.CheckboxItemBinding

/**
 * Checkbox enhanced with title and description.
 */
class ExtendedCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block so the views already exist when init writes attribute values
     * into them.
     */
    val binding = CheckboxItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * If checkbox is checked
     */
    var checked: Boolean
        get() = binding.checkbox.isChecked
        set(value) { binding.checkbox.isChecked = value }

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.ExtendedCheckBox).apply {
                // Index 0 gives the starting state. A missing title at index 1 becomes an empty
                // string, and a missing text at index 2 stays null, which hides the description.
                checked = getBoolean(0, false)
                setTitleAndDescription(getString(1) ?: "", getText(2))
            }.recycle()
        }

        // Tapping anywhere on the row toggles the checkbox
        setOnClickListener {
            binding.checkbox.isChecked = !binding.checkbox.isChecked
        }
    }

    /**
     * Changes texts of views
     */
    fun setTitleAndDescription(newTitle: CharSequence, description: CharSequence?) = binding.apply {
        // `this.` picks the binding's views, because the parameter `description` shadows the
        // binding property of the same name.
        this.title.text = newTitle
        this.description.text = description
        this.description.visibility = if (description != null) View.VISIBLE else View.GONE
        // A null description drops the row's minimum height to 0. Any non-null description, even
        // an empty one, is shown and applies the space_54 height.
        minimumHeight = if (description != null) resources.getDimensionPixelSize(R.dimen.space_54) else 0
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        binding.checkbox.setOnCheckedChangeListener(listener)
    }
}
