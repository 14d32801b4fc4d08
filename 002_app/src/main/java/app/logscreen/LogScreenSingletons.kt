/*
 * Groups small composables for the log screen: an overflow menu icon tinted from the app colors,
 * plus the icon and single-line label of a return-to-top control. It also holds a sample rendering
 * of the log screen content with the known filter over a default state. The object is private, so
 * these functions can be reached only from this file.
 */
package app.logscreen

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cell.ui.LocalAppColors
import app.cell.ui.SignalStyles
import app.log.vm.LogUiFiltersState
import app.log.vm.LogUiState
import app.ui.settings.FilterOption
import cz.lorrolin.netmonster.R

/**
 * Composable pieces used by the log screen.
 */
private object LogScreenSingletons {

    @Composable
    fun buildOverflowMenuIcon() {
        Icon(
            painter = painterResource(R.drawable.menu_overflow),
            contentDescription = stringResource(R.string.drawer_more),
            tint = LocalAppColors.current.iconTint
        )
    }

    @Composable
    fun buildLogToTopIcon() {
        Icon(
            painter = painterResource(R.drawable.log_to_top),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    @Composable
    fun buildLogToTopLabel() {
        Text(
            text = stringResource(R.string.log_to_top),
            softWrap = false,
            maxLines = 1,
            style = SignalStyles.HeadingStyles.smallHeadingStyle
        )
    }

    /**
     * Pairs the KNOWN filter with a default LogUiState, so the filtered layout renders without
     * real log data.
     */
    @Composable
    fun buildFilterPreview() {
        LogScreenContent(
            uiFiltersState = LogUiFiltersState(filter = FilterOption.KNOWN),
            uiState = LogUiState()
        )
    }

}
