/*
 * A drawer row that inflates its layout straight into this ConstraintLayout and shows an icon, a
 * title and an optional external hint. XML attributes set the title and icon when the view is
 * built, and the setters can change them later. Each icon setter also moves the title's left
 * margin, so the text lines up whether or not an icon is shown. The selected state sets the View's
 * own selected flag and recolors the title and icon together.
 */
package cz.lorrolin.netmonster.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cz.lorrolin.netmonster.R
import ui.binding.UiDrawerItemBinding

/**
 * Simple drawer item with clear layout
 */
public class DrawerItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so binding must stay
     * above init, which already calls setTitle and setIcon through it.
     */
    private val binding = UiDrawerItemBinding.inflate(LayoutInflater.from(this.context), this)

    /** Set by DrawerItem_ViewBinding, the Butterknife binding of this view's older Java form. */
    @JvmField var mIcon: ImageView? = null
    @JvmField var mTitle: TextView? = null

    init {
        if (attrs != null) {
            // The TypedArray is recycled below once the title and icon have been read, so no value
            // may be read from it after that.
            val a = context.obtainStyledAttributes(attrs, R.styleable.DrawerItem)
            // A missing title attribute shows an empty string.
            setTitle(a.getString(R.styleable.DrawerItem_title) ?: "")
            // getDrawable gives null when the icon attribute is absent, which selects the no-icon
            // margin in setIcon.
            setIcon(a.getDrawable(R.styleable.DrawerItem_icon))
            a.recycle()
        }

        minHeight = resources.getDimensionPixelSize(R.dimen.drawer_min_height)
        background = ContextCompat.getDrawable(context, R.drawable.ripple_drawer)

        // Tapping the external hint explains it in a toast
        binding.externalHint.setOnClickListener {
            Toast.makeText(context, R.string.drawer_hint_msg, Toast.LENGTH_LONG).show()
        }
    }

    fun setTitle(title: String) {
        binding.drawerTitle.text = title
    }

    fun setIcon(icon: Drawable?) {
        binding.drawerIcon.setImageDrawable(icon)
        // The existing params are changed and then assigned back, because that assignment is what
        // makes the title lay out again with the new margin.
        val params = binding.drawerTitle.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = resources.getDimensionPixelSize(
                if (icon != null) {
                    R.dimen.drawer_margin_with_icon
                } else {
                    R.dimen.drawer_margin_without_icon
                }
        )
        binding.drawerTitle.layoutParams = params
    }

    /**
     * Takes a drawable resource id and tints it with colorIcon. A null id leaves the current image
     * and tint as they are and only switches the margin to the no-icon value.
     */
    fun setIcon(icon: Int?) {
        if (icon != null) {
            binding.drawerIcon.setImageResource(icon)
            binding.drawerIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorIcon), PorterDuff.Mode.SRC_ATOP)
        }

        val params = binding.drawerTitle.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = resources.getDimensionPixelSize(
                if (icon != null) {
                    R.dimen.drawer_margin_with_icon
                } else {
                    R.dimen.drawer_margin_without_icon
                }
        )
        binding.drawerTitle.layoutParams = params
    }

    fun setIsExternal(isExternal: Boolean) {
        // GONE frees the hint's space in the layout, unlike INVISIBLE.
        binding.externalHint.visibility = if (isExternal) View.VISIBLE else View.GONE
    }

    /**
     * The color filter set here replaces any tint from setIcon, so a later setIcon(Int) call puts
     * colorIcon back even while the row is selected.
     */
    fun setSelectedState(isSelected: Boolean) {
        if (isSelected) {
            setSelectedStyle()
        } else {
            setUnselectedStyle()
        }
    }

    private fun setSelectedStyle() {
        val selectedColor = ContextCompat.getColor(
                context,
                R.color.colorPrimary
        )
        // Select item
        isSelected = true
        binding.drawerTitle.setTextColor(selectedColor)
        binding.drawerIcon.setColorFilter(PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP))
    }

    private fun setUnselectedStyle() {
        val unselectedColor = ContextCompat.getColor(context, R.color.colorIcon)

        isSelected = false
        binding.drawerTitle.setTextColor(unselectedColor)
        binding.drawerIcon.setColorFilter(PorterDuffColorFilter(unselectedColor, PorterDuff.Mode.SRC_ATOP))
    }
}
