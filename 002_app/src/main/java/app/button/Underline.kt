/*
 * Provides a Modifier that paints a slightly curved stroke along the bottom of a composable,
 * behind its content. The public extension reads theme defaults during composition and passes them
 * to a private DrawScope helper, which converts them to pixels on each draw and builds a quadratic
 * curve.
 */
package app.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cell.ui.appColors

@Composable
fun Modifier.underline(
    color: Color = appColors.accent.copy(alpha = 0.3f),
    lineOffset: Dp = 8.dp,
    bottomOffset: Dp = 3.dp
): Modifier {
    return drawBehind {
        drawUnderlineLine(
            lineOffset = lineOffset,
            bottomOffset = bottomOffset,
            color = color
        )
    }
}

private fun DrawScope.drawUnderlineLine(
    lineOffset: Dp,
    bottomOffset: Dp,
    color: Color,
) {
    // Convert dp values to pixels
    val strokeWidthPx = lineOffset.toPx()
    // Example: a 40 px tall box at density 1 with bottomOffset 3 dp gives a yPosition of 37 px.
    // The curve then starts at (-4, 39), bends toward (width, 33) and ends at (width + 6, 38).
    val bottomOffsetPx = bottomOffset.toPx()

    // Calculate the y position for the line
    val yPosition = size.height - bottomOffsetPx

    // Create a curved path
    val path = Path().apply {
        // The start sits 4 dp left of the box and the end 6 dp right of it, and the round cap adds
        // half the stroke width beyond both. The line therefore overhangs the bounds unless a
        // parent clips it.
        moveTo(-4.dp.toPx(), yPosition + 2.dp.toPx())
        quadraticBezierTo(
            size.width, // Control point x
            yPosition - 4.dp.toPx(), // Control point y
            size.width + 6.dp.toPx(), // End point x
            yPosition + 1.dp.toPx() // End point y
        )
    }

    // Draw the curved line
    drawPath(
        path = path,
        color = color,
        style = Stroke(
            width = strokeWidthPx,
            cap = StrokeCap.Round,
            join = StrokeJoin.Round
        )
    )
}
