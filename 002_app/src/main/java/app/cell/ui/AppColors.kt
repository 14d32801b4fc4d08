package app.cell.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The palette of the enclosing netMonsterTheme, read as a property.
 */
val appColors: ThemeColors
    @Composable
    @ReadOnlyComposable
    get() = getAppColors()
