/*
 * Builds a switch row with a title and an optional description, and tapping anywhere on the row
 * flips the inner SwitchCompat. Styled attributes set the starting state and texts during
 * construction. After that, `checked`, setTitleAndDescription and setOnCheckedChangeListener all
 * work on the inflated binding views. As a result, a registered listener sees row taps as well as
 * changes made in code.
 */
package cz.lorrolin.kotlin.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import cz.lorrolin.netmonster.R
import ui.binding.UiMultilineSwitchBinding

/**
 * [SwitchCompat] with title and optional description.
 */
class ExtendedSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Initialized before init runs, because init writes attribute values into these views.
     */
    val binding = UiMultilineSwitchBinding.inflate(LayoutInflater.from(context), this)

    /**
     * If switch is checked
     */
    var checked: Boolean
        get() = binding.switchToggle.isChecked
        set(value) {
            binding.switchToggle.isChecked = value
        }

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.ExtendedSwitch).apply {
                // Index 0 gives the starting state. A missing title at index 1 becomes an empty
                // string, and a missing text at index 2 is passed on as null.
                checked = getBoolean(0, false)
                setTitleAndDescription(getString(1) ?: "", getText(2))
            }.recycle()
        }

        // Tapping anywhere on the row toggles the switch
        setOnClickListener {
            // Changing isChecked here reaches any listener registered through
            // setOnCheckedChangeListener.
            binding.switchToggle.isChecked = !binding.switchToggle.isChecked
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
        // A null description hides that text and sets the minimum height to 0. Any non-null
        // description is shown and applies the space_54 height.
        minimumHeight = if (description != null) resources.getDimensionPixelSize(R.dimen.space_54) else 0
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        binding.switchToggle.setOnCheckedChangeListener(listener)
    }
}
