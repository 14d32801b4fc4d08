/*
 * Lays out sample log filter rows and the label text used inside an animated filter transition.
 * LogFilterRow stacks two LogFilterRowNew rows in a top-aligned column on the app background. The
 * first row is built from FilterOption.KNOWN. The second is built from FilterOption.ALL with every
 * technology from FilterTechnology.all().
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cell.ui.SignalStyles
import app.cell.ui.getAppColors
import app.log.vm.LogUiFiltersState
import app.ui.settings.FilterOption
import cz.lorrolin.netmonster.model.FilterTechnology

object LogFilterRowComposables {

    /**
     * As an AnimatedContentScope extension, this can only be called inside an AnimatedContent
     * block. Turning off soft wrap and limiting it to one line keeps the label on a single line.
     */
    @Composable
    internal fun AnimatedContentScope.LogFilterAnimatedContent(targetLabel: String) {
        Text(
            targetLabel,
            softWrap = false,
            maxLines = 1,
            style = SignalStyles.HeadingStyles.smallHeadingStyle,
        )
    }

    @Composable
    internal fun LogFilterRow() {
        Column(
            modifier = Modifier
                .background(getAppColors().background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fields of LogUiFiltersState that are not named here keep their default values.
            LogFilterRowNew(
                LogUiFiltersState(
                    filter = FilterOption.KNOWN
                )
            )
            LogFilterRowNew(
                LogUiFiltersState(
                    filter = FilterOption.ALL,
                    technologies = FilterTechnology.all()
                )
            )
        }
    }

}
