/*
 * Small Compose parts shared by screens: a scrim over the status bar, a text badge, and a Modifier
 * that draws a tinted shadow as a glow. The scrim takes its colour from appColors, so it follows
 * the enclosing theme's palette.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.cell.ui.SignalStyles
import app.cell.ui.appColors
import app.cell.ui.brandPrimary

/**
 * Covers the status bar area in the screen's background colour, so content scrolled under it
 * stays readable.
 */
@Composable
fun StatusBarScrim(modifier: Modifier = Modifier) {
    // Its height is the status bar inset, so it takes no space when that inset is zero. The
    // background is 90 percent opaque, so scrolled content shows faintly through it.
    Spacer(
        modifier
            .fillMaxWidth()
            .windowInsetsTopHeight(WindowInsets.statusBars)
            .background(appColors.scheme.background.copy(alpha = 0.9f))
    )
}

/**
 * A small label in a rounded, tinted box.
 */
@Composable
fun TextBadge(text: String, color: Color, background: Color, modifier: Modifier = Modifier) {
    // The tint is drawn in a 4 dp rounded shape with the padding inside it. The badge is therefore
    // the text plus 6 dp on each side and 2 dp above and below.
    Box(modifier.background(background, RoundedCornerShape(4.dp))) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = color,
            style = SignalStyles.TypographyStyles.labelSmallStyle
        )
    }
}

/**
 * A soft brand-coloured light behind the element, moved down by [offset].
 */
fun Modifier.glow(radius: Dp, offset: Dp, color: Color = brandPrimary.copy(alpha = 0.25f)): Modifier =
    dropShadow(RoundedCornerShape(radius), Shadow(radius = radius, color = color, offset = DpOffset(0.dp, offset)))
