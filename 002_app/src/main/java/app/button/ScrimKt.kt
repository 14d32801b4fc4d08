/*
 * Paints a soft glow in the theme's scrim colour that fills its layout. The graphics layer moves
 * the whole box up and to the left and blurs it. The cached draw step builds a radial brush once
 * per size and scales it about the centre on each draw.
 */
package app.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.cell.ui.getAppColors
import app.cell.ui.netMonsterPreview

/**
 * A blurred radial gradient overlay in the theme's scrim colour. The gradient is
 * shifted up and to the left and stretched to the width of the layout.
 */
@Composable
fun Scrim(modifier: Modifier = Modifier) {
    val color = getAppColors().scrim

    Box(
        modifier = modifier
            .fillMaxSize()
            .graphicsLayer {
                // The blur radius of 150 dp is converted with the layer's density, so it grows in
                // pixels on denser screens.
                scrimGraphicsLayer()
            }
            .drawWithCache {
                drawScrimWithCache(color)
            },
    )
}

/** Preview for the [Scrim] composable. */
@Preview
@Composable
fun PreviewScrim() {
    netMonsterPreview { Scrim() }
}

private fun GraphicsLayerScope.scrimGraphicsLayer() {
    // Both offsets depend on the layer size, so they are proportional. For an 800 px tall, 400 px
    // wide box, the shift is -240 px up and -140 px left.
    translationY = size.height * -0.30f
    translationX = -size.width * 0.35f
    renderEffect = BlurEffect(
        150.dp.toPx(),
        150.dp.toPx(),
    )
}

private fun CacheDrawScope.drawScrimWithCache(
    color: Color,
): DrawResult {
    // drawWithCache re-runs this only when the size or state it reads changes. For an 800×400 box,
    // radius = 320 and scaleX = 400 / 320 × 0.40 = 0.5.
    val radius = size.height * 0.40f
    // Alpha fades from 0.40 at the centre, to 0.15 at 80% of the radius, to 0 at the edge.
    val scrimBrush = Brush.radialGradient(
        0f to color.copy(alpha = 0.40f),
        0.80f to color.copy(alpha = 0.15f),
        1f to color.copy(alpha = 0f),
        radius = radius,
    )

    // Horizontal stretch that makes the circular gradient follow the layout's aspect ratio
    val scaleX = size.width / radius * 0.40f

    return onDrawBehind {
        drawScrim(
            scaleX = scaleX,
            brush = scrimBrush,
        )
    }
}

private fun DrawScope.drawScrim(
    scaleX: Float,
    brush: Brush,
) {
    scale(
        scaleX = scaleX,
        scaleY = 0.95f,
        pivot = center,
    ) {
        // With no size given, the rectangle covers the whole draw area, so the scaled gradient is
        // clipped only by the box bounds.
        drawRect(
            brush = brush,
        )
    }
}
