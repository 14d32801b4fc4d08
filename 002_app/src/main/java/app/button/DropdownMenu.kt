/*
 * Wraps the Material 3 dropdown menu and menu item in the app's look: rounded corners, menu
 * background color, shadow, a fixed offset and small body text. Callers supply only visibility,
 * dismissal, click handlers and item text.
 */
package app.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.cell.ui.SignalStyles
import app.cell.ui.appColors

@Composable
fun NetDropdownMenu(
    expanded: Boolean,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    // The -54 dp y offset moves the popup up from where Material 3 would otherwise place it next
    // to the anchor. Visibility follows expanded alone, and the default onDismissRequest does
    // nothing, so the caller must set expanded false there or the menu stays open.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        offset = DpOffset(0.dp, (-54).dp),
        shape = RoundedCornerShape(12.dp),
        containerColor = appColors.menuBackground,
        shadowElevation = 8.dp,
        content = content
    )
}

@Composable
fun NetDropdownTextItem(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The 12 dp horizontal padding is on the Text inside the item's text slot, so it adds to
    // whatever spacing the item itself applies.
    DropdownMenuItem(
        text = {
            Text(
                text = text,
                style = SignalStyles.TypographyStyles.bodySmallStyle,
                modifier = Modifier.padding(horizontal = 12.dp)
            )
        },
        onClick = onClick,
        modifier = modifier
    )
}
