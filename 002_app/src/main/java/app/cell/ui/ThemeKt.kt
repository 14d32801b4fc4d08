/*
 * Builds the app's Compose theme by turning a dark flag and a black flag into one of three
 * CellSnapshot modes, asking colorsFor for that mode's ThemeColors and providing them through
 * LocalAppColors. The content is then wrapped in MaterialTheme with those colors' material scheme
 * and a retyped typography. Descendants read the colors back with getAppColors. netMonsterPreview
 * turns a single snapshot into the two flags and draws the content on the theme's surface color.
 */
package app.cell.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.ui.settings.isBlackTheme

/**
 * Static local, so providing a new value recomposes the whole subtree under the provider. Any read
 * outside netMonsterTheme gets defaultColors.
 */
val LocalAppColors = staticCompositionLocalOf { defaultColors }

@Composable
fun netMonsterTheme(colorsFor: (CellSnapshot) -> ThemeColors = ::appColorsForMode, isDark: Boolean = isSystemInDarkTheme(), isBlack: Boolean = isBlackTheme, content: @Composable () -> Unit) {
    // LIGHT is chosen whenever isDark is false, so isBlack only matters in dark mode: isDark=false
    // with isBlack=true still gives LIGHT.
    var appColors = if (!isDark) {
        colorsFor.invoke(CellSnapshot.LIGHT)
    } else {
        if (isBlack) {
            colorsFor.invoke(CellSnapshot.BLACK)
        } else {
            colorsFor.invoke(CellSnapshot.DARK)
        }
    }
    // The provider wraps materialThemeContent so that getAppColors calls inside content see
    // appColors, not the fallback.
    CompositionLocalProvider(LocalAppColors.provides(appColors)) {
        materialThemeContent(appColors, content)
    }
}

fun appColorsForMode(it: CellSnapshot): ThemeColors {
    // colorsFor here is a top-level function, not netMonsterTheme's parameter of the same name,
    // which is out of scope in this function.
    return colorsFor(it)
}

@Composable
fun materialThemeContent(appColors: ThemeColors, content: @Composable () -> Unit) {
    MaterialTheme(appColors.material, typography = getTypography(), content = content)
}

@Composable
fun netMonsterPreview(cellSnapshot: CellSnapshot = CellSnapshot.BLACK, content: @Composable () -> Unit) {
    // Each snapshot other than LIGHT sets isDark, and only BLACK sets isBlack, so the theme's
    // branch selects the same snapshot again: DARK gives isDark=true and isBlack=false, which
    // leads back to DARK.
    netMonsterTheme(isDark = cellSnapshot != CellSnapshot.LIGHT, isBlack = cellSnapshot == CellSnapshot.BLACK) {
        previewContent(content)
    }
}

// Draws the content on the theme's surface color
@Composable
fun previewContent(content: @Composable () -> Unit) {
    // This reads the colors provided by the enclosing netMonsterTheme, so the background matches
    // the snapshot passed to netMonsterPreview.
    Box(Modifier.background(getAppColors().materialSurface)) {
        content()
    }
}

@Composable
@ReadOnlyComposable
fun getAppColors(): ThemeColors {
    return LocalAppColors.current
}

// Material typography with the app's font families applied
@Composable
fun getTypography(): Typography {
    // The base is the typography already in scope where this is called, before the MaterialTheme
    // being built applies the copy.
    val base = MaterialTheme.typography
    // Display, title and body styles get -0.1 sp letter spacing, except titleSmall. Headline and
    // label styles keep the base spacing and switch to the other font family.
    return base.copy(base.displayLarge.copy(fontFamily = SignalFonts.manropeFamily, letterSpacing = (-0.1).sp),
        base.displayMedium.copy(fontFamily = SignalFonts.manropeFamily, letterSpacing = (-0.1).sp),
        base.displaySmall.copy(fontFamily = SignalFonts.manropeFamily, letterSpacing = (-0.1).sp),
        base.headlineLarge.copy(fontFamily = SignalFonts.spaceGroteskFamily),
        base.headlineMedium.copy(fontFamily = SignalFonts.spaceGroteskFamily),
        base.headlineSmall.copy(fontFamily = SignalFonts.spaceGroteskFamily),
        base.titleLarge.copy(fontFamily = SignalFonts.manropeFamily, letterSpacing = (-0.1).sp),
        base.titleMedium.copy(fontFamily = SignalFonts.manropeFamily, letterSpacing = (-0.1).sp),
        base.titleSmall.copy(fontFamily = SignalFonts.manropeFamily),
        base.bodyLarge.copy(fontFamily = SignalFonts.manropeFamily, letterSpacing = (-0.1).sp),
        base.bodyMedium.copy(fontFamily = SignalFonts.manropeFamily, letterSpacing = (-0.1).sp),
        base.bodySmall.copy(fontFamily = SignalFonts.manropeFamily, letterSpacing = (-0.1).sp),
        base.labelLarge.copy(fontFamily = SignalFonts.spaceGroteskFamily),
        base.labelMedium.copy(fontFamily = SignalFonts.spaceGroteskFamily),
        base.labelSmall.copy(fontFamily = SignalFonts.spaceGroteskFamily))
}
