package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import app.cell.ui.SignalStyles
import app.cell.ui.netMonsterTheme

/**
 * The app's Compose theme in the given mode; black or not follows the black theme setting.
 */
@Composable
fun AppTheme(mode: ThemeMode = ThemeMode.SYSTEM, content: @Composable () -> Unit) {
    val isDark = when (mode) {
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
    }
    netMonsterTheme(isDark = isDark, content = content)
}

/**
 * Text styles of the Compose screens, drawn from SignalStyles.
 */
object AppTypography {
    val headline = SignalStyles.headlineStyle
    val title = SignalStyles.TypographyStyles.titleMediumStyle
    val titleSmall = SignalStyles.TypographyStyles.titleSmallStyle

    object Display {
        val medium = SignalStyles.headlineStyle
    }

    object Body {
        val regular = SignalStyles.TypographyStyles.bodyLargeStyle
        val small = SignalStyles.TypographyStyles.bodyMediumStyle
    }

    object Label {
        val small = SignalStyles.TypographyStyles.labelSmallStyle
        val large = SignalStyles.TypographyStyles.labelLargeStyle
    }
}
