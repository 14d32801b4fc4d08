/*
 * Defines fixed text styles as static fields, each built once in a static initializer and read
 * through getters on a singleton INSTANCE. The outer class and HeadingStyles hold Space Grotesk
 * bold styles from 36 sp down to 15 sp; TypographyStyles holds Manrope title, body and label
 * styles in medium, semi-bold or bold, plus one Space Grotesk numeric style. Every style takes its
 * family from SignalFonts, so building the first style also initializes SignalFonts and loads both
 * families. Each nested class is initialized separately, on its own first use.
 */
package app.cell.ui;

import annotations.NotNull;
import font.FontWeight;
import stability.StabilityInferred;
import text.TextStyle;
import unit.TextUnits;

/**
 * Text styles built on the Space Grotesk and Manrope font families.
 */
@StabilityInferred(
    parameters = 1
)
public final class SignalStyles {

  public static final int version = 0;

  /**
   * Assigned before the static block runs, since static initializers execute in textual order; the
   * int constructor touches no style field, so nothing reads the styles while they are still null.
   */
  @NotNull
  public static final
  SignalStyles
      INSTANCE = new SignalStyles(0);

  @NotNull
  public static final
  TextStyle
      headlineStyle;

  @NotNull
  public static final
  TextStyle
      subtitleStyle;

  @NotNull
  public static final
  TextStyle
      bodyStyle;

  @NotNull
  public static final
  TextStyle
      captionStyle;

  @NotNull
  public static final
  TextStyle
      labelStyle;

  public SignalStyles() {
  }

  /**
   * Both constructors have empty bodies; the int value passed here is discarded.
   */
  public SignalStyles(int i) {
  }

  /**
   * Instance getters on INSTANCE return the shared static field, so every caller receives the same
   * TextStyle object.
   */
  @NotNull
  public final
  TextStyle
      getHeadlineStyle() {
    return headlineStyle;
  }

  @NotNull
  public final
  TextStyle
      getSubtitleStyle() {
    return subtitleStyle;
  }

  @NotNull
  public final
  TextStyle
      getBodyStyle() {
    return bodyStyle;
  }

  @NotNull
  public final
  TextStyle
      getCaptionStyle() {
    return captionStyle;
  }

  @NotNull
  public final
  TextStyle
      getLabelStyle() {
    return labelStyle;
  }

  static {
    // The five outer styles step down 36, 28, 24, 20 and 18 sp, all Space Grotesk bold; only this
    // one also passes sp(38) in a later slot and a different final int, 16646105 rather than
    // 16777177.
    headlineStyle = new TextStyle(0L, TextUnits.sp(36), FontWeight.bold(), null, null, SignalFonts.getSpaceGroteskFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(38), null, null, null, 0, 0, null, 16646105, null);
    subtitleStyle = new TextStyle(0L, TextUnits.sp(28), FontWeight.bold(), null, null, SignalFonts.getSpaceGroteskFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
    bodyStyle = new TextStyle(0L, TextUnits.sp(24), FontWeight.bold(), null, null, SignalFonts.getSpaceGroteskFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
    captionStyle = new TextStyle(0L, TextUnits.sp(20), FontWeight.bold(), null, null, SignalFonts.getSpaceGroteskFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
    labelStyle = new TextStyle(0L, TextUnits.sp(18), FontWeight.bold(), null, null, SignalFonts.getSpaceGroteskFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
  }

  /**
   * Two smaller Space Grotesk bold styles, 16 and 15 sp, following the same INSTANCE-plus-getter
   * pattern as the outer class.
   */
  @StabilityInferred(
      parameters = 1
  )
  public static final class HeadingStyles {

    public static final int version = 0;

    /**
     * Created through the int constructor, which reads no style, before the static block below
     * fills the fields.
     */
    @NotNull
    public static final
    SignalStyles.HeadingStyles INSTANCE = new HeadingStyles(0);

    @NotNull
    public static final
    TextStyle
        headingStyle;

    @NotNull
    public static final
    TextStyle
        smallHeadingStyle;

    public HeadingStyles() {
    }

    public HeadingStyles(int i) {
    }

    @NotNull
    public final
    TextStyle
        getHeadingStyle() {
      return headingStyle;
    }

    @NotNull
    public final
    TextStyle
        getSmallHeadingStyle() {
      return smallHeadingStyle;
    }

    static {
      // Both heading styles leave the extra sp slot unset and keep the 16777177 final argument
      // used by most styles.
      headingStyle = new TextStyle(0L, TextUnits.sp(16), FontWeight.bold(), null, null, SignalFonts.getSpaceGroteskFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
      smallHeadingStyle = new TextStyle(0L, TextUnits.sp(15), FontWeight.bold(), null, null, SignalFonts.getSpaceGroteskFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
    }
  }

  /**
   * Manrope styles for titles, body and labels, sized 12 to 18 sp, plus the Space Grotesk
   * numericStyle.
   */
  @StabilityInferred(
      parameters = 1
  )
  public static final class TypographyStyles {

    public static final int version = 0;

    /**
     * Like the other INSTANCE fields, built before the style fields are assigned; its constructor
     * reads none of them.
     */
    @NotNull
    public static final
    SignalStyles.TypographyStyles INSTANCE = new TypographyStyles(0);

    @NotNull
    public static final
    TextStyle
        titleLargeStyle;

    @NotNull
    public static final
    TextStyle
        titleMediumStyle;

    @NotNull
    public static final
    TextStyle
        titleSmallStyle;

    @NotNull
    public static final
    TextStyle
        bodyLargeStyle;

    @NotNull
    public static final
    TextStyle
        bodyMediumStyle;

    @NotNull
    public static final
    TextStyle
        bodySmallStyle;

    @NotNull
    public static final
    TextStyle
        labelLargeStyle;

    @NotNull
    public static final
    TextStyle
        labelMediumStyle;

    @NotNull
    public static final
    TextStyle
        labelSmallStyle;

    @NotNull
    public static final
    TextStyle
        numericStyle;

    public TypographyStyles() {
    }

    public TypographyStyles(int i) {
    }

    @NotNull
    public final
    TextStyle
        getTitleLargeStyle() {
      return titleLargeStyle;
    }

    @NotNull
    public final
    TextStyle
        getTitleMediumStyle() {
      return titleMediumStyle;
    }

    @NotNull
    public final
    TextStyle
        getTitleSmallStyle() {
      return titleSmallStyle;
    }

    @NotNull
    public final
    TextStyle
        getBodyLargeStyle() {
      return bodyLargeStyle;
    }

    @NotNull
    public final
    TextStyle
        getBodyMediumStyle() {
      return bodyMediumStyle;
    }

    @NotNull
    public final
    TextStyle
        getBodySmallStyle() {
      return bodySmallStyle;
    }

    @NotNull
    public final
    TextStyle
        getLabelLargeStyle() {
      return labelLargeStyle;
    }

    @NotNull
    public final
    TextStyle
        getLabelMediumStyle() {
      return labelMediumStyle;
    }

    @NotNull
    public final
    TextStyle
        getLabelSmallStyle() {
      return labelSmallStyle;
    }

    @NotNull
    public final
    TextStyle
        getNumericStyle() {
      return numericStyle;
    }

    static {
      // titleLarge and titleMedium share 18 sp and differ only by weight, medium versus bold;
      // titleSmall drops to 16 sp bold.
      titleLargeStyle = new TextStyle(0L, TextUnits.sp(18), FontWeight.medium(), null, null, SignalFonts.getManropeFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
      titleMediumStyle = new TextStyle(0L, TextUnits.sp(18), FontWeight.bold(), null, null, SignalFonts.getManropeFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
      titleSmallStyle = new TextStyle(0L, TextUnits.sp(16), FontWeight.bold(), null, null, SignalFonts.getManropeFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
      // bodyLarge and bodySmall are both 16 sp, medium and semi-bold, while bodyMedium is 14 sp
      // semi-bold, so size alone does not order the body styles.
      bodyLargeStyle = new TextStyle(0L, TextUnits.sp(16), FontWeight.medium(), null, null, SignalFonts.getManropeFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
      bodyMediumStyle = new TextStyle(0L, TextUnits.sp(14), FontWeight.semiBold(), null, null, SignalFonts.getManropeFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
      bodySmallStyle = new TextStyle(0L, TextUnits.sp(16), FontWeight.semiBold(), null, null, SignalFonts.getManropeFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
      // Labels run 14 sp medium, 12 sp semi-bold and 12 sp medium; labelSmall is the only style in
      // this class that sets the extra sp(16) slot and the 16646105 final argument, as
      // headlineStyle does in the outer class.
      labelLargeStyle = new TextStyle(0L, TextUnits.sp(14), FontWeight.medium(), null, null, SignalFonts.getManropeFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
      labelMediumStyle = new TextStyle(0L, TextUnits.sp(12), FontWeight.semiBold(), null, null, SignalFonts.getManropeFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
      labelSmallStyle = new TextStyle(0L, TextUnits.sp(12), FontWeight.medium(), null, null, SignalFonts.getManropeFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnits.sp(16), null, null, null, 0, 0, null, 16646105, null);
      // The only entry in this class drawn from Space Grotesk, at 14 sp medium, the same size and
      // weight as labelLarge.
      numericStyle = new TextStyle(0L, TextUnits.sp(14), FontWeight.medium(), null, null, SignalFonts.getSpaceGroteskFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
    }
  }
}
