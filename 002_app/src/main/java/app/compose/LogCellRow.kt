/*
 * Draws one logged cell as a row: two identity lines and an optional location line on the left,
 * action buttons on the right. Whether the location is a guess is read from its label. That choice
 * picks between reject and accept buttons or a single delete button. Every action hands the row's
 * SavedCell back to the caller.
 */
package app.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cell.ui.getAppColors
import app.theme.AppTypography
import cell.SavedCell
import cz.lorrolin.netmonster.R

/**
 * Marks a location the app guessed; the user accepts or rejects the guess.
 */
private const val GUESS_MARKER = "\u2728\u2009"

/**
 * One caught cell in the log: technology and network, cell identity, and its location. Taps and
 * long taps are ignored while the list scrolls.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LogFilterRowNew(
    cell: SavedCell,
    scrolling: Boolean,
    onClick: (SavedCell) -> Unit = {},
    onLongClick: (SavedCell) -> Unit = {},
    onReject: (SavedCell) -> Unit = {},
    onAccept: (SavedCell) -> Unit = {},
    onDelete: (SavedCell) -> Unit = {},
) {
    val location = cell.positions.getLabel()
    // A null label counts as not guessed.
    val guessed = location?.startsWith(GUESS_MARKER) == true

    // Only the row's own click and long click are disabled while scrolling; the TextButtons inside
    // keep their handlers.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                enabled = !scrolling,
                onClick = { onClick(cell) },
                onLongClick = { onLongClick(cell) },
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // Parts are joined with two spaces; a missing network leaves the technology on its
            // own.
            Text(
                text = listOfNotNull(
                    stringResource(cell.technology.getName()),
                    cell.plmn?.toPlmn(" "),
                ).joinToString("  "),
                style = AppTypography.Body.small,
                color = getAppColors().textSecondary,
            )
            // Cell id, area and code each appear only when known, so a cell with none of them
            // shows an empty text.
            Text(
                text = listOfNotNull(
                    cell.cid?.let { stringResource(R.string.log_cell_cid, it) },
                    cell.area?.let { stringResource(R.string.log_cell_area, it) },
                    cell.code?.let { stringResource(R.string.log_cell_code, it) },
                ).joinToString("  "),
                style = AppTypography.Body.regular,
                color = getAppColors().textPrimary,
            )
            // Without a label, the third line is left out rather than shown blank.
            if (location != null) {
                Text(
                    text = location,
                    style = AppTypography.Body.small,
                    color = getAppColors().textSecondary,
                )
            }
        }
        // A guessed location gets reject and accept buttons in place of delete, so such a row has
        // no delete button.
        if (guessed) {
            TextButton(onClick = { onReject(cell) }) { Text(stringResource(R.string.log_guess_reject)) }
            TextButton(onClick = { onAccept(cell) }) { Text(stringResource(R.string.log_guess_accept)) }
        } else {
            TextButton(onClick = { onDelete(cell) }) { Text(stringResource(R.string.log_cell_delete)) }
        }
    }
}
