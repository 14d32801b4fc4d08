/*
 * Draws a small badge: the text in upper case, centered in a box filled with backgroundColor under
 * 4 dp rounded corners.
 */
package app.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.cell.ui.SignalStyles

@Composable
fun Label(
    text: String,
    color: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
) {
    // background comes before padding in the chain, so the fill covers the 6 dp by 3 dp inset
    // around the text. Swapping the two would shrink the fill to the text alone.
    Box(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(
                horizontal = 6.dp,
                vertical = 3.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        // uppercase() is locale-invariant, so "beta" always shows as "BETA" whatever the device
        // language.
        Text(
            text = text.uppercase(),
            color = color,
            style = SignalStyles.HeadingStyles.smallHeadingStyle
        )
    }
}
