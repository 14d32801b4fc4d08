/*
 * Defines the app's color constants, builds light, dark and black Material schemes from them, and
 * wraps each scheme in a ThemeColors palette. colorsFor maps a CellSnapshot to one of the three
 * palettes. Top-level values initialize in file order, so each scheme and palette must come after
 * the constants it uses, and blackColors must come after darkColors.
 */
package app.cell.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val brandPrimary = Color(0xFF0FBA71)
/**
 * Same RGB as brandPrimary with alpha byte 0x80, about half opacity. The three values below also
 * share that RGB, with lower alpha bytes.
 */
val brandOnPrimary = Color(0x800FBA71)

val brandAlphaLow = Color(0x330FBA71)
val brandAlphaMid = Color(0x190FBA71)
val brandAlphaHigh = Color(0x140FBA71)

val brandSecondary = Color(0xFF0C945A)
val mantaLight = Color(0xFF31A6E5)

val accentRed = Color(0xFFFF3664)
val accentOlive = Color(0xFF90900B)
val warningLight = Color(0xFFFF6F36)
val accentBlue = Color(0xFF52AEDF)
val accentPink = Color(0xFFEA788E)
val accentPaleYellow = Color(0xFFEDED98)
/**
 * Holds the same value as warningLight.
 */
val accentCoral = Color(0xFFFF6F36)
val white = Color(0xFFFFFFFF)
val backgroundLight = Color(0xFFF6F8F6)
val black = Color(0xFF000000)

val backgroundDark = Color(0xFF121413)
val surfaceDark = Color(0xFF1E1F1F)
val textDark = Color(0xFF171C1D)
val textDarkSecondary = Color(0xFF525D5A)

val textLight = Color(0xFFE7EFE9)
val textLightSecondary = Color(0xB3E7EFE9)

/**
 * Roles not passed here, such as onPrimary and outline, keep the Material 3 defaults that
 * lightColorScheme supplies.
 */
val lightMaterial = lightColorScheme(
    primary = brandPrimary,
    secondary = brandSecondary,
    tertiary = brandSecondary,
    background = backgroundLight,
    surface = white,
)

val darkMaterial = darkColorScheme(
    primary = brandPrimary,
    secondary = brandSecondary,
    tertiary = brandSecondary,
    background = backgroundDark,
    surface = surfaceDark,
)

val blackMaterial = darkColorScheme(
    primary = brandPrimary,
    secondary = brandSecondary,
    tertiary = brandSecondary,
    background = black,
    surface = black,
)

val lightColors = ThemeColors(
    material = lightMaterial,
    manta = mantaLight,
    error = accentRed,
    info = accentOlive,
    warning = warningLight,
    textPrimary = textDark,
    textSecondary = textDarkSecondary,
    textButton = textDark,
    divider = Color(0x1A000000),
    semitransparent = Color(0x33000000),
    textWhite = textLight,
    surfaceTone = white,
)

val darkColors = ThemeColors(
    material = darkMaterial,
    manta = accentBlue,
    error = accentPink,
    info = accentPaleYellow,
    warning = accentCoral,
    textPrimary = textLight,
    textSecondary = textLightSecondary,
    textButton = textDark,
    divider = Color(0x1AFFFFFF),
    semitransparent = Color(0x33FFFFFF),
    textWhite = textLight,
    surfaceTone = surfaceDark,
)

/**
 * copy keeps every other dark field, including the text and accent colors. It replaces the default
 * zero-width transparent border with a 1dp one.
 */
val blackColors = darkColors.copy(
    material = blackMaterial,
    surfaceTone = backgroundDark,
    border = BorderStroke(1.dp, Color(0x1AFFFFFF)),
)

/**
 * Same instance as darkColors, not a separate palette.
 */
val defaultColors = darkColors

/**
 * The when has no else, so each CellSnapshot case needs its own branch to compile.
 */
fun colorsFor(theme: CellSnapshot): ThemeColors = when (theme) {
    CellSnapshot.LIGHT -> lightColors
    CellSnapshot.DARK -> darkColors
    CellSnapshot.BLACK -> blackColors
}
