/*
 * Draws the day heading of a log list. The date's distance from today in the system time zone
 * picks the label, which is uppercased and centred over a 54 dp band. The band's colour fades from
 * solid at the top to clear at the bottom. The caller's modifier is applied to the Text, not to
 * the Box.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import cz.lorrolin.netmonster.R

import app.components.glow

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.util.Locale

import kotlin.time.ExperimentalTime

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.todayIn

import app.theme.AppTypography
import app.cell.ui.getAppColors

@OptIn(ExperimentalTime::class)
@Composable
fun LogHeader(
    date: LocalDate,
    modifier: Modifier = Modifier,
) {
    val background = getAppColors().headerBackground

    // daysUntil counts from date up to today, so past dates give positive numbers. A date three
    // days back gives 3 and shows its weekday name. A date seven or more days back, or any future
    // date (negative), falls through to the locale's medium date format.
    val text = when (date.daysUntil(Clock.System.todayIn(TimeZone.currentSystemDefault()))) {
        0 -> stringResource(R.string.log_today)
        1 -> stringResource(R.string.log_yesterday)
        // within the last week the weekday name is shown
        in 2..6 -> date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
        else -> date.toJavaLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
    }

    // Gradient stops: solid colour down to 60% of the height, then alpha 0.7, then 0.1 at 90%,
    // then fully transparent at the bottom edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(54.dp)
            .background(
                Brush.verticalGradient(
                    0.0f to background,
                    0.6f to background.copy(alpha = 0.7f),
                    0.9f to background.copy(alpha = 0.1f),
                    1.0f to background.copy(alpha = 0.0f),
                )
            )
    ) {
        // The passed modifier comes first in the chain, and the centring, 16 dp side padding and
        // glow are added after it.
        Text(
            text = text.uppercase(),
            textAlign = TextAlign.Center,
            style = AppTypography.Label.small,
            color = getAppColors().headerText,
            modifier = modifier
                .align(Alignment.Center)
                .padding(horizontal = 16.dp)
                .glow(12.dp, 0.dp),
        )
    }
}
