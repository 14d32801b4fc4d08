/*
 * Builds the app's fixed set of Compose text styles, each from a size in sp, a weight and one of
 * the two SignalFonts families, through the private style helper. The top-level object holds the
 * large Space Grotesk styles. HeadingStyles adds two smaller Space Grotesk headings, and
 * TypographyStyles holds the Manrope body and label styles plus one Space Grotesk numeric style.
 * Each nested object is its own holder, so its styles are built on its first use. @JvmField
 * exposes every style to Java as a plain static field.
 */
package app.cell.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The size is taken in sp. When no lineHeight is passed it stays Unspecified, so only the styles
 * that pass one fix their line height.
 */
private fun style(size: Int, weight: FontWeight, family: FontFamily, lineHeight: TextUnit = TextUnit.Unspecified) =
    TextStyle(fontSize = size.sp, fontWeight = weight, fontFamily = family, lineHeight = lineHeight)

/**
 * Text styles built on the Space Grotesk and Manrope font families.
 */
@Immutable
object SignalStyles {

    // SignalFonts is initialised before any style is built. headlineStyle alone here sets a
    // line height, 38 sp.
    @JvmField val headlineStyle = style(36, FontWeight.Bold, SignalFonts.spaceGroteskFamily, 38.sp)

    // These four share bold Space Grotesk and step down in size from 28 through 24 and 20 to 18
    // sp; none sets a line height.
    @JvmField val subtitleStyle = style(28, FontWeight.Bold, SignalFonts.spaceGroteskFamily)
    @JvmField val bodyStyle = style(24, FontWeight.Bold, SignalFonts.spaceGroteskFamily)
    @JvmField val captionStyle = style(20, FontWeight.Bold, SignalFonts.spaceGroteskFamily)
    @JvmField val labelStyle = style(18, FontWeight.Bold, SignalFonts.spaceGroteskFamily)

    /**
     * Nested holder, initialised on first use of HeadingStyles, not of SignalStyles.
     */
    @Immutable
    object HeadingStyles {
        // The two headings differ only in size, 16 against 15 sp.
        @JvmField val headingStyle = style(16, FontWeight.Bold, SignalFonts.spaceGroteskFamily)
        @JvmField val smallHeadingStyle = style(15, FontWeight.Bold, SignalFonts.spaceGroteskFamily)
    }

    @Immutable
    object TypographyStyles {
        /**
         * Sizes run from 18 down to 12 sp and weights from Medium to Bold, all within the weights
         * manropeFamily lists.
         */
        @JvmField val titleLargeStyle = style(18, FontWeight.Medium, SignalFonts.manropeFamily)
        @JvmField val titleMediumStyle = style(18, FontWeight.Bold, SignalFonts.manropeFamily)
        @JvmField val titleSmallStyle = style(16, FontWeight.Bold, SignalFonts.manropeFamily)
        @JvmField val bodyLargeStyle = style(16, FontWeight.Medium, SignalFonts.manropeFamily)
        @JvmField val bodyMediumStyle = style(14, FontWeight.SemiBold, SignalFonts.manropeFamily)
        @JvmField val bodySmallStyle = style(16, FontWeight.SemiBold, SignalFonts.manropeFamily)
        @JvmField val labelLargeStyle = style(14, FontWeight.Medium, SignalFonts.manropeFamily)
        @JvmField val labelMediumStyle = style(12, FontWeight.SemiBold, SignalFonts.manropeFamily)
        // labelSmallStyle, like headlineStyle, sets a line height, 16 sp.
        @JvmField val labelSmallStyle = style(12, FontWeight.Medium, SignalFonts.manropeFamily, 16.sp)
        /**
         * This is the only style of TypographyStyles drawn from Space Grotesk rather than Manrope.
         */
        @JvmField val numericStyle = style(14, FontWeight.Medium, SignalFonts.spaceGroteskFamily)
    }
}
