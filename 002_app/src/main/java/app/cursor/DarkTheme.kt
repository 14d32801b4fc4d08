package app.cursor

import android.content.Context
import android.content.res.Configuration

/**
 * True when the current configuration is in night mode (dark or black theme).
 */
fun Context.shouldUseDarkTheme(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
