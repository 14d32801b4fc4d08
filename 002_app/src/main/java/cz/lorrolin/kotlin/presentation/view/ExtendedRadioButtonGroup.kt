/*
 * Makes a click on any direct ExtendedRadioButton child check that row and uncheck the others,
 * like a radio group. Each such child gets a click listener as it is added. The click goes to
 * setCheckedId, which rewrites every child's checked state and then notifies the listener. The
 * current choice is never stored; it is read back by scanning the children. The
 * MaterialConstraintLayout parent supplies the shaped background and ripple.
 */
package cz.lorrolin.kotlin.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach

/**
 * Layout representing `RadioGroup`. Parent of [cz.lorrolin.kotlin.presentation.view.ExtendedRadioButton].
 */
class ExtendedRadioButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * ID of checked [ExtendedRadioButton]
     */
    var checked: Int?
        get() = checkedId
        set(value) { setCheckedId(value) }

    /**
     * Returns the id of the first checked ExtendedRadioButton among the direct children, or null
     * when none is checked.
     */
    private val checkedId: Int?
        get() {
            forEach {
                if (it is ExtendedRadioButton && it.checked) {
                    return it.id
                }
            }

            return null
        }

    private var checkedChangedListener: ((ExtendedRadioButton?) -> Unit)? = null

    /**
     * Called when the checked [ExtendedRadioButton] changes, passes the checked button or null.
     */
    var onCheckedChangedListener: ((ExtendedRadioButton?) -> Unit)?
        get() = checkedChangedListener
        set(value) { checkedChangedListener = value }

    fun setCheckedId(id: Int?) {
        // Returns early when nothing changes, so clicking an already checked row neither unchecks
        // it nor fires the listener.
        if (checkedId != id) {
            forEach {
                if (it is ExtendedRadioButton) {
                    // A null id, or an id that no row has, leaves every row unchecked.
                    it.checked = (id != null) && (it.id == id)
                }
            }

            if (id != null) {
                // The listener receives the view found for the id, while a null id reports null.
                checkedChangedListener?.invoke(findViewById(id))
            } else {
                checkedChangedListener?.invoke(null)
            }
        }
    }

    /**
     * Attaches click listener to [ExtendedRadioButton]
     */
    fun attachClickListener(radioButton: ExtendedRadioButton) {
        // Replaces any click listener already set on the button.
        radioButton.setOnClickListener {
            setCheckedId(radioButton.id)
        }
    }

    /**
     * addView and addViewInLayout are both overridden, so a row added through either call gets its
     * click listener before it joins the layout.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is ExtendedRadioButton) {
            attachClickListener(child)
        }
        super.addView(child, index, params)
    }

    override fun addViewInLayout(child: View?, index: Int, params: ViewGroup.LayoutParams?, preventRequestLayout: Boolean): Boolean {
        if (child is ExtendedRadioButton) {
            attachClickListener(child)
        }
        return super.addViewInLayout(child, index, params, preventRequestLayout)
    }
}
