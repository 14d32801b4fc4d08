/*
 * A list row that inflates an image, title, description and divider into itself and fills them
 * once from XML attributes. The hint property later replaces the description, hiding it when null
 * or blank, while construction hides it only when empty.
 */
package cz.lorrolin.kotlin.presentation.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import cz.lorrolin.netmonster.R
import app.binding.ImageItemBinding

class MultilineItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : MaterialConstraintLayout(context, attrs, defStyle) {

    /**
     * Passing this as the root attaches the inflated views directly as children of this layout.
     */
    val binding = ImageItemBinding.inflate(LayoutInflater.from(context), this)

    var hint: CharSequence?
        get() = binding.description.text
        set(value) {
            binding.description.run {
                visibility = when {
                    // Whitespace-only text also hides the view, so "  " gives GONE.
                    value == null || value.isBlank() -> View.GONE
                    else -> View.VISIBLE
                }
            }
            binding.description.text = value
        }

    init {
        if (attrs != null) {
            // Attribute indices: 0 image, 1 title, 2 description, 3 divider, 4 image tint
            val ta = context.obtainStyledAttributes(attrs, R.styleable.MultilineItem).apply {
                binding.title.text = getString(1)
                binding.description.text = getText(2)
                binding.image.setImageDrawable(getDrawable(0))
                binding.divider.visibility = when {
                    // The divider stays hidden when the attribute is absent.
                    getBoolean(3, false) -> View.VISIBLE
                    else -> View.GONE
                }
                binding.description.run {
                    visibility = when (binding.description.text.isNullOrEmpty()) {
                        true -> View.GONE
                        false -> View.VISIBLE
                    }
                }
                // The tint falls back to ntm_green when index 4 is unset, and SRC_ATOP recolours
                // only the drawable's opaque pixels.
                binding.image.setColorFilter(
                    getColor(
                        4,
                        context.getColor(R.color.ntm_green)
                    ),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
            // All reads happen inside apply before the typed array is released here.
            ta.recycle()
        }
    }

}
