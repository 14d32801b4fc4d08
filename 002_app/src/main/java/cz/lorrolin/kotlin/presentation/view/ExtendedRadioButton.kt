/*
 * Shows a radio-button row with a title, a hint line and an optional icon. These are filled either
 * from styled attributes at construction or from a LocalFile through bindFile. The row sets no
 * click handling of its own, and `checked` only mirrors the inner radio, so a parent such as
 * ExtendedRadioButtonGroup decides which row is checked.
 */
package cz.lorrolin.kotlin.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.LocalFile
import app.cursor.formatDateTime
import cz.lorrolin.netmonster.R
import java.text.DecimalFormat
import ui.binding.HolderExtendedRadioButtonBinding

/**
 * RadioButton with title and small icon
 */
class ExtendedRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Shows at most one fractional digit and drops a trailing zero, so 2.0 prints as "2" and 1.5
     * as "1.5".
     */
    private val sizeFormat = DecimalFormat("#.#").apply { maximumFractionDigits = 1 }
    val binding = HolderExtendedRadioButtonBinding.inflateInto(
        LayoutInflater.from(context),
        this
    )

    var checked: Boolean
        get() = binding.radio.isChecked
        set(value) { binding.radio.isChecked = value }

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.ExtendedRadioButton).apply {
                binding.title.text = getString(1)
                binding.hint.text = getText(2)

                // Index 0 is the starting checked state, index 1 the title, and index 2 the hint.
                checked = getBoolean(0, false)

                // A null drawable at index 3 hides the icon so it takes no space in the layout.
                getDrawable(3).also {
                    binding.icon.setImageDrawable(it)
                    binding.icon.visibility = if (it == null) View.GONE else View.VISIBLE
                }

            }.recycle()
        }
   }

    fun bindFile(file: LocalFile) {
        val size = file.size
        // The thresholds are decimal. For example, 999 stays in bytes, 1500 shows "1.5" with the
        // kilobyte string, and 2,345,678 shows "2.3" with the megabyte string.
        val sizeText = when {
            size < 1000 -> "${sizeFormat.format(size)} ${context.getString(R.string.database_size_b)}"
            size / 1000 >= 1000 -> "${sizeFormat.format(size / 1000000.0)} ${context.getString(R.string.database_size_mb)}"
            else -> "${sizeFormat.format(size / 1000.0)} ${context.getString(R.string.database_size_kb)}"
        }

        binding.title.text = file.fileName
        // Joins the formatted modified time and the size with the bullet string between them,
        // replacing any hint set from attributes.
        binding.hint.text = "${file.modified.formatDateTime()}${context.getString(R.string.cell_bullet_raw)}$sizeText"
    }

}
