/*
 * Stacks two LogItemRow entries in a top-aligned column on the app background. They are built from
 * SampleCells.sampleCell and SampleCells.sampleCellCopy.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cell.ui.getAppColors
import teltetro.SampleCells

object LogItemComposables {

    @Composable
    internal fun LogItem() {
        Column(
            modifier = Modifier
                .background(getAppColors().background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Each row gets its own LogItemConfig instance, built with the default values.
            LogItemRow(
                SampleCells.sampleCell,
                LogItemConfig(),
            )

            LogItemRow(
                SampleCells.sampleCellCopy,
                LogItemConfig(),
            )

        }
    }

}
