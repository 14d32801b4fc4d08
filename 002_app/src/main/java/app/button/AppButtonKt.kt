/*
 * Draws a Material 3 button that shrinks slightly while pressed and can show a drop shadow, a
 * sweeping highlight around its outline while loading, and a horizontal gradient behind its
 * content. Button gets zero padding, and the caller's contentPadding goes on the inner Row, so the
 * gradient fills the button edge to edge. The Row lays out an optional leading icon, uppercased
 * text and an optional trailing icon. The ButtonDefaults extensions supply the paddings and color
 * sets that AppButton uses as defaults, and a preview shows the defaults inside AppTheme.
 */
package app.button

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.cell.ui.SignalStyles
import app.cell.ui.appColors

@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    loading: Boolean = false,
    loadingColor: Color = appColors.onTransparent,
    loadingStrokeWidth: Dp = 2.dp,
    shape: Shape = RoundedCornerShape(10.dp),
    textStyle: TextStyle = SignalStyles.HeadingStyles.headingStyle,
    enabled: Boolean = true,
    text: String? = null,
    icon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
    iconTint: Color? = null,
    border: BorderStroke? = null,
    gradientColor: Color? = null,

    // Color System
    colors: ButtonColors = ButtonDefaults.greenButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.largePadding(),
    shadow: Shadow? = Shadow(
        radius = 8.dp,
        color = appColors.green.copy(alpha = 0.3f),
        spread = 2.dp,
        offset = DpOffset(0.dp, 4.dp)
    ),

    onClick: () -> Unit
) {

    // The same source is passed to Button, so its press events feed isPressed; remember keeps one
    // instance across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // The scale eases to 0.97 on press and back to 1 on release, using tween's default duration.
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.97f else 1f,
        animationSpec = tween(easing = CubicBezierEasing(0f, 0f, 0.2f, 1f)),
        label = "ButtonScale"
    )

    // Position of the highlight that runs along the outline while loading
    val waveProgress by rememberInfiniteTransition(label = "Loading").animateFloat(
        initialValue = -0.5f,
        targetValue = 1.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(1500, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "WaveProgress"
    )

    // The gradient runs from transparent on the left to the given color on the right. It is null
    // when gradientColor is null, and then the Row gets no background.
    val waveGradient = gradientColor?.let { color ->
        Brush.horizontalGradient(listOf(Color.Transparent, color))
    }

    // elevation is null, and the only depth comes from dropShadow.
    Button(
        onClick = onClick,
        modifier = modifier
            .height(IntrinsicSize.Max)
            .graphicsLayer {
                // Scaling in graphicsLayer changes only drawing, not measured size, so
                // neighbouring layout does not shift while pressed.
                scaleX = scale
                scaleY = scale
            }
            .let { if (shadow != null) it.dropShadow(shape, shadow) else it }
            .drawWithContent {
                // The content is drawn first so the loading stroke lies on top of it.
                drawContent()

                if (loading) {
                    val strokeWidth = loadingStrokeWidth.toPx()
                    // The offset is half the stroke plus 1dp, so the stroke sits just outside the
                    // shape's edge. For example, a 2dp stroke gives 1dp + 1dp = 2dp.
                    val outset = strokeWidth / 2f + 1.dp.toPx()

                    // A negative inset grows the drawing area: twice the outset on each side
                    // horizontally and one outset vertically. With a 2dp stroke that is 4dp and
                    // 2dp.
                    withTransform({ inset(horizontal = -2 * outset, vertical = -outset) }) {
                        // waveProgress runs from -0.5 to 1.5, so the bright band starts fully off
                        // the left edge and leaves off the right. For example, at width 200px and
                        // progress -0.5, the centre is -100px and the gradient spans -180px to
                        // -20px. Past both ends, the default clamp mode keeps the faint 0.08 alpha
                        // everywhere else.
                        val waveCenter = size.width * waveProgress
                        // The outline is rebuilt for the enlarged size so the rounded corners
                        // match the grown area.
                        val outline = shape.createOutline(size, layoutDirection, this)

                        drawOutline(
                            outline = outline,
                            brush = Brush.linearGradient(
                                0f to loadingColor.copy(alpha = 0.08f),
                                0.5f to loadingColor,
                                1f to loadingColor.copy(alpha = 0.08f),
                                start = Offset(waveCenter - size.width * 0.4f, 0f),
                                end = Offset(waveCenter + size.width * 0.4f, 0f)
                            ),
                            style = Stroke(width = strokeWidth)
                        )
                    }
                }
            },
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = null,
        border = border,
        contentPadding = PaddingValues(),
        interactionSource = interactionSource
    ){
        // IntrinsicSize.Max on the button plus fillMaxHeight here lets the gradient background
        // cover the full height. The gradient is only drawn while enabled.
        Row(
            modifier = (
                if (waveGradient != null && enabled) {
                    contentModifier.background(waveGradient, shape).fillMaxHeight()
                } else {
                    contentModifier
                }
            ).padding(contentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            if (icon != null) {
                // The leading icon is fixed at 20dp before iconModifier applies, and it uses the
                // text as its accessibility label.
                Icon(
                    imageVector = icon,
                    contentDescription = text,
                    modifier = Modifier.size(20.dp).then(iconModifier),
                    tint = iconTint ?: LocalContentColor.current
                )
                // A spacer appears only when both an icon and text are present.
                if (text != null) {
                    Spacer(Modifier.size(6.dp))
                }
            }

            text?.let {
                // The text is shown uppercased on a single line and ellipsized if it does not fit.
                Text(
                    text = it.uppercase(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle,
                )
            }

            if (trailingIcon != null) {
                if (text != null) {
                    Spacer(Modifier.size(6.dp))
                }
                // The trailing icon gets no fixed size, unlike the leading one, so its size comes
                // from iconModifier or the vector itself. It also uses the text as its
                // description.
                Icon(
                    imageVector = trailingIcon,
                    contentDescription = text,
                    modifier = iconModifier,
                    tint = iconTint ?: LocalContentColor.current
                )
            }
        }
    }
}

/**
 * This is a smaller alternative to largePadding, which AppButton uses by default.
 */
fun ButtonDefaults.compactPadding(): PaddingValues = PaddingValues(
    horizontal = 16.dp,
    vertical = 9.5.dp
)

fun ButtonDefaults.largePadding(): PaddingValues = PaddingValues(
    horizontal = 24.dp,
    vertical = 12.5.dp
)

@Composable
fun ButtonDefaults.greenButtonColors(): ButtonColors {

    // Copying buttonColors keeps the theme's disabled colors and replaces only the enabled
    // container and content colors.
    return buttonColors().copy(
        containerColor = appColors.green,
        contentColor = appColors.onGreen
    )
}

@Composable
fun ButtonDefaults.transparentButtonColors(): ButtonColors {

    // This is the same pattern as the green colors, using the transparent pair.
    return buttonColors().copy(
        containerColor = appColors.transparent,
        contentColor = appColors.onTransparent
    )
}

@Preview
@Composable
fun PreviewMenuButton() {

    // The preview uses every default, including the green colors and the shadow, with only text
    // set.
    AppTheme {
        AppButton(
            text = "Menu",
            onClick = {}
        )
    }
}
