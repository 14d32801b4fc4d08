/*
 * Groups a Material ColorScheme with the app's extra colors into one palette and exposes role
 * names that read from it. Every role getter is computed on each read from material or another
 * field, so a copy with a new material moves all of them at once. The role getters are not
 * constructor properties, so equals, hashCode, copy and the text form ignore them.
 */
package app.cell.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

data class ThemeColors(
    val material: ColorScheme,
    val manta: Color,
    val error: Color,
    val info: Color,
    val warning: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textButton: Color,
    val divider: Color,
    val semitransparent: Color,
    val textWhite: Color,
    val surfaceTone: Color,
    val border: BorderStroke = BorderStroke(0.dp, Color.Transparent),
) {
    /**
     * These getters are not stored. They map roles across slots, so materialSurface reads
     * background and materialOutline reads surface, not outline.
     */
    val materialBase get() = material.primary
    val materialAccent get() = material.secondary
    val materialSurface get() = material.background
    val materialOutline get() = material.surface
    val surface get() = material.surface
    val onSurface get() = material.onSurface
    val outline get() = material.outline
    val headerBackground get() = material.background
    val headerText get() = textSecondary
    val menuBackground get() = material.surface

    // Names the Compose screens use for the same palette
    val scheme get() = material
    val accent get() = material.primary
    /**
     * accent and green both return primary, and onGreen pairs with them as onPrimary.
     */
    val green get() = material.primary
    val onGreen get() = material.onPrimary
    val transparent get() = Color.Transparent
    val onTransparent get() = textPrimary

    // The text form is labelled "Colors"
    override fun toString(): String =
        "Colors(material=$material, manta=$manta, error=$error, info=$info, warning=$warning, " +
            "textPrimary=$textPrimary, textSecondary=$textSecondary, textButton=$textButton, " +
            "divider=$divider, semitransparent=$semitransparent, textWhite=$textWhite, " +
            "surfaceTone=$surfaceTone, border=$border)"
}
