package app.cell.ui

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import cz.lorrolin.netmonster.R

object SignalFonts {
    // Manrope family, used by most of the typography styles
    // Every Manrope style in SignalStyles asks for medium, semiBold or bold, all of which are
    // listed here.
    @JvmField
    val manropeFamily: FontFamily = FontFamily(
        Font(R.font.manrope, FontWeight.Normal),
        Font(R.font.manrope_medium, FontWeight.Medium),
        Font(R.font.manrope_semibold, FontWeight.SemiBold),
        Font(R.font.manrope_bold, FontWeight.Bold),
        Font(R.font.manrope_extrabold, FontWeight.ExtraBold),
    )

    // Space Grotesk family, used by the headline and numeric styles
    // Space Grotesk lists normal through bold; SignalStyles draws bold and medium from it.
    @JvmField
    val spaceGroteskFamily: FontFamily = FontFamily(
        Font(R.font.space_grotesk, FontWeight.Normal),
        Font(R.font.space_grotesk_medium, FontWeight.Medium),
        Font(R.font.space_grotesk_semibold, FontWeight.SemiBold),
        Font(R.font.space_grotesk_bold, FontWeight.Bold),
    )
}
