/*
 * Shows a single-choice row: a radio button, a title with a hint below it, and an optional icon at
 * the end. The caller owns the selection state. The row only reports taps through onClick and
 * shows whatever `checked` it is given.
 */
package app.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cell.ui.SignalStyles
import app.cell.ui.getAppColors
import app.cell.ui.netMonsterPreview

/**
 * A clickable row item. Shows a radio button, title/hint text, and an
 * optional trailing icon.
 */
@Composable
fun SelectableItem(
    title: String,
    hint: String,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    padding: Dp = 16.dp,
) {
    // clickable comes before padding, so the touch target includes the padding. The `padding`
    // argument sets only the horizontal inset; the vertical inset is fixed at 12 dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                onClick = onClick,
            )
            .padding(
                horizontal = padding,
                vertical = 12.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick is null, so the radio button takes no clicks of its own. A tap anywhere on the
        // row, including the button, goes to the row's clickable.
        RadioButton(
            selected = checked,
            onClick = null,
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    end = 24.dp,
                ),
        )

        // weight 1f gives the text column all the width left after the button and icon, which
        // pushes the icon to the end of the row.
        Column(
            modifier = Modifier
                .weight(
                    weight = 1f,
                ),
            verticalArrangement = Arrangement.spacedBy(
                space = 2.dp,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // Both texts read the colours again from getAppColors, so they follow the current
            // theme.
            Text(
                text = title,
                style = SignalStyles.HeadingStyles.headingStyle,
                color = getAppColors().textPrimary,
            )

            Text(
                text = hint,
                style = SignalStyles.TypographyStyles.labelLargeStyle,
                color = getAppColors().textSecondary,
            )
        }

        // With no icon, nothing is added, and the column stretches to the row's end padding.
        if (icon != null) {
            // contentDescription is null, so accessibility services skip the icon and only the
            // title and hint are read.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(
                        size = 24.dp,
                    ),
                tint = getAppColors().textSecondary,
            )
        }
    }
}

/** Preview for the [SelectableItem] composable. */
@Preview
@Composable
fun PreviewSelectableItem() {
    // The preview shows the checked state with no icon and a no-op click handler.
    netMonsterPreview {
        SelectableItem(
            title = "Allow notifications",
            hint = "When connection status changes",
            checked = true,
            onClick = {},
        )
    }
}
