/*
 * Builds two font families once, in the static initializer, from bundled font resources and hands
 * them out through static getters that SignalStyles calls while building its text styles. Space
 * Grotesk gets four faces, normal through bold; Manrope gets the same four plus extra bold. Every
 * call returns the same FontFamily instance.
 */
package app.cell.ui;

import annotations.NotNull;
import cz.lorrolin.netmonster.R;
import font.FontFamilies;
import font.FontFamily;
import font.FontWeight;
import font.Fonts;

public final class SignalFonts {
  // Manrope family, used by most of the typography styles
  @NotNull
  public static final FontFamily manropeFamily;

  // Space Grotesk family, used by the headline and numeric styles
  @NotNull
  public static final FontFamily spaceGroteskFamily;

  /**
   * Calling this from another class first runs the static block, so the family returned is already
   * built rather than null.
   */
  @NotNull
  public static final FontFamily getManropeFamily() {
    return manropeFamily;
  }

  @NotNull
  public static final FontFamily getSpaceGroteskFamily() {
    return spaceGroteskFamily;
  }

  static {
    spaceGroteskFamily = FontFamilies.of(
        Fonts.create(R.font.space_grotesk, FontWeight.normal(), 0, 0, 12, null),
        Fonts.create(R.font.space_grotesk_medium, FontWeight.medium(), 0, 0, 12, null),
        Fonts.create(R.font.space_grotesk_semibold, FontWeight.semiBold(), 0, 0, 12, null),
        Fonts.create(R.font.space_grotesk_bold, FontWeight.bold(), 0, 0, 12, null));
    manropeFamily =
        FontFamilies.of(
            Fonts.create(R.font.manrope, FontWeight.normal(), 0, 0, 12, null),
            Fonts.create(R.font.manrope_medium, FontWeight.medium(), 0, 0, 12, null),
            Fonts.create(R.font.manrope_semibold, FontWeight.semiBold(), 0, 0, 12, null),
            Fonts.create(R.font.manrope_bold, FontWeight.bold(), 0, 0, 12, null),
            Fonts.create(R.font.manrope_extrabold, FontWeight.extraBold(), 0, 0, 12, null));
  }
}
