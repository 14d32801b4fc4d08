/*
 * Extension helpers for Android views that swap a TextView's start or end compound drawable, set
 * text while hiding empty TextViews, and get a LayoutInflater for a ViewGroup's context.
 */
package app.util.primitives

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

var TextView.startDrawable: Drawable?
    @JvmName("getStartDrawable") get() = compoundDrawablesRelative[0]
    /**
     * Passes the current top, end and bottom drawables back in, so only the start slot changes.
     */
    @JvmName("setStartDrawable") set(value) = setCompoundDrawablesRelativeWithIntrinsicBounds(
        value,
        compoundDrawablesRelative.getOrNull(1),
        compoundDrawablesRelative.getOrNull(2),
        compoundDrawablesRelative.getOrNull(3)
    )

/**
 * Unlike the startDrawable setter, this clears the other three slots; a null resource becomes 0,
 * which removes the start drawable as well.
 */
fun TextView.setStartDrawableRes(value: Int?) = setCompoundDrawablesRelativeWithIntrinsicBounds(
    value ?: 0,
    0,
    0,
    0
)

var TextView.endDrawable: Drawable?
    @JvmName("getEndDrawable") get() = compoundDrawablesRelative[2]
    @JvmName("setEndDrawable") set(value) = setCompoundDrawablesRelativeWithIntrinsicBounds(
        compoundDrawablesRelative.getOrNull(0),
        compoundDrawablesRelative.getOrNull(1),
        value,
        compoundDrawablesRelative.getOrNull(3)
    )

fun TextView.setEndDrawableRes(value: Int?) = setCompoundDrawablesRelativeWithIntrinsicBounds(
    0,
    0,
    value ?: 0,
    0
)

/**
 * Sets [value] and if is not null & not empty then is visible
 * otherwise hides TextView
 */
fun TextView.setTextOrHide(value: CharSequence?) = run {
    text = value
    // Null or empty text both give GONE, so the view takes no layout space.
    visibility = if (text?.isNotEmpty() == true) View.VISIBLE else View.GONE
}

val TextView.text: CharSequence? @JvmName("getText") get() = text

fun ViewGroup.getInflater() = LayoutInflater.from(context)
