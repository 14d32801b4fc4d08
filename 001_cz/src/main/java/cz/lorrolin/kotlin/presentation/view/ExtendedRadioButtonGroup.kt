/*
 * Keeps at most one direct ExtendedRadioButton child checked, deriving the checked ID by scanning
 * children rather than storing it. Each such child added through addView or addViewInLayout gets a
 * click listener that calls updateChecked, which sets every button's state and then notifies the
 * listener.
 */
package cz.lorrolin.kotlin.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach
import kotlin.jvm.JvmOverloads

/**
 * Layout that ensures that only one child [ExtendedRadioButton] is checked
 */
class ExtendedRadioButtonGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialConstraintLayout(
    context, attrs, defStyleAttr
) {

    /**
     * ID of checked RadioButton
     */
    var checked: Int?
        get() = getCheckedId()
        set(value) {
            updateChecked(value)
        }

    /**
     * Called when new [ExtendedRadioButton] has been checked
     */
    var onCheckedChangedListener: ((checked: ExtendedRadioButton?) -> Unit)? = null

    /**
     * Updates [checked] property of all child Views (its [checked] property)
     * and propagates that event to user.
     */
                fun updateChecked(id: Int?) {
        // Compares against the scanned current ID, so setting the already-checked ID, or clicking
        // the checked button, changes nothing and fires no callback.
        if (checked != id) {
            forEach {
                if (it is ExtendedRadioButton) {
                    // A null id unchecks every button, and so does an id that matches no direct
                    // child.
                    it.checked = id != null && it.id == id
                }
            }

            // The listener runs only after all children are updated, so reading checked inside it
            // gives the new state.
            if (id != null) {
                onCheckedChangedListener?.invoke(findViewById(id))
            } else {
                onCheckedChangedListener?.invoke(null)
            }
        }
    }

    private fun bindChild(button: ExtendedRadioButton) {
        // Replaces any click listener previously set on the button.
        button.setOnClickListener { updateChecked(button.id) }
    }

    private fun getCheckedId(): Int? {
        forEach {
            // Only direct children are scanned, and the first checked one wins.
            if (it is ExtendedRadioButton && it.checked) {
                return it.id
            }
        }

        return null
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is ExtendedRadioButton) {
            bindChild(child)
        }

        super.addView(child, index, params)
    }

    override fun addViewInLayout(
        child: View?, index: Int, params: ViewGroup.LayoutParams?, preventRequestLayout: Boolean
    ): Boolean {
        if (child is ExtendedRadioButton) {
            bindChild(child)
        }

        return super.addViewInLayout(child, index, params, preventRequestLayout)
    }

}
