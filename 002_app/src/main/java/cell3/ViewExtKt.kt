/*
 * Extension helpers for Android views: they get an inflater from a ViewGroup's context, set a
 * TextView's start or end compound drawable, and set a TextView's text while hiding the view when
 * that text is empty.
 */
package cell3

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes

fun ViewGroup.getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)

val TextView.text: CharSequence?
    get() = getText()

/**
 * Relative compound drawables are indexed start, top, end, bottom, so the setter passes the other
 * three slots back unchanged and only the end slot is replaced.
 */
var TextView.endDrawable: Drawable?
    get() = compoundDrawablesRelative[2]
    set(value) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            compoundDrawablesRelative.getOrNull(0),
            compoundDrawablesRelative.getOrNull(1),
            value,
            compoundDrawablesRelative.getOrNull(3)
        )
    }

/**
 * The getter always throws; the setter clears the start, top and bottom slots, and a null value
 * becomes 0, meaning no drawable.
 */
@get:DrawableRes
var TextView.endIconRes: Int?
    get() = throw UnsupportedOperationException("Can't be retrieved")
    set(value) = setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, value ?: 0, 0)

var TextView.startDrawable: Drawable?
    get() = compoundDrawablesRelative[0]
    set(value) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            value,
            compoundDrawablesRelative.getOrNull(1),
            compoundDrawablesRelative.getOrNull(2),
            compoundDrawablesRelative.getOrNull(3)
        )
    }

@get:DrawableRes
var TextView.startIconRes: Int?
    get() = throw UnsupportedOperationException("Can't be retrieved")
    set(value) = setCompoundDrawablesRelativeWithIntrinsicBounds(value ?: 0, 0, 0, 0)

/**
 * Visibility follows the text read back after assignment, so null or empty input gives GONE, which
 * also frees the view's layout space.
 */
fun TextView.updateTextAndVisibility(text: CharSequence?) {
    this.text = text
    visibility = if (this.text.isNullOrEmpty()) {
        View.GONE
    } else {
        View.VISIBLE
    }
}
