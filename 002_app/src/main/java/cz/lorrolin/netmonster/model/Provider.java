package cz.lorrolin.netmonster.model;

import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * Used for displaying human friendly names for network providers
 */
public class Provider {

    /** Long name of operator */
    private String longName;

    /** Short identification of operator */
    private String shortName;

    /** Optional color of operator */
    private Integer color;

    private static final String SHORT_O2 = "O2";
    private static final String SHORT_VODAFONE = "VF";
    private static final String SHORT_ORANGE = "OR";
    private static final String SHORT_TMOBILE = "TM";
    private static final String SHORT_H3G  = "H3G";


    /**
     * Create new provider
     *
     * @param longName  Long name used for operator's brand
     * @param color     Optional color
     */
    public Provider(String longName, Integer color) {
        // longName must be non-null, because it is lowercased below.
        this.longName = longName;
        this.color = color;

        String tempLongName = this.longName.toLowerCase();

        // Order matters: the first match wins, so "t-mobile" is tested before "telekom" and every
        // brand before the broad "a1" test.
        if (tempLongName.contains("t-mobile") || tempLongName.contains("t mobile")) {
            shortName = SHORT_TMOBILE;
        } else if (tempLongName.contains("o2") && !tempLongName.equals("aero2")) {
            // Because AERO2
            shortName = SHORT_O2;
        } else if (tempLongName.contains("vodafone")) {
            shortName = SHORT_VODAFONE;
        } else if (tempLongName.contains("orange")) {
            shortName = SHORT_ORANGE;
        } else if (tempLongName.contains("h3g") || tempLongName.contains("hutchinson")) {
            shortName = SHORT_H3G;
        } else if (tempLongName.contains("telekom")) {
            shortName = SHORT_TMOBILE;
        } else if (tempLongName.contains("movistar")) {
            shortName = "MS";
        } else if (tempLongName.contains("a1")) {
            shortName = "A1";
        } else if (tempLongName.contains("at&t")) {
            shortName = "AT&T";
        } else if (tempLongName.contains("verizon wireless")) {
            shortName = "VERZ";
        } else if (tempLongName.contains("sprint")) {
            shortName = "SPRT";
        } else {
            // When name does not match one of stereotype brands
            shortName = this.longName = this.longName.split("/")[0].trim();
        }

        // Both names go through the same cleanup.
        shortName = removeBullshit(shortName);
        this.longName = removeBullshit(this.longName);
    }

    /**
     * Short operator's name to display on the screen
     *
     * It's either abbreviation for BIG companies or whole name as a fallback
     */
    public String getFormattedShortName() {
        return shortName;
    }

    /**
     * Unlike the short one this name is pretty unambiguous to identify operator
     */
    public String getFormattedLongName() {
        return longName;
    }

    /** Operators color in ARGB */
    @ColorInt
    @Nullable
    public Integer getColor() {
        return color;
    }


    private String removeBullshit(String t) {
        // Strips trailing dots and spaces, then trims. For example, "Foo. ." becomes "Foo", and an
        // all-dot name becomes empty, which makes isValid() false.
        while (t.length() > 0 && (t.charAt(t.length() - 1) == '.' || t.charAt(t.length() - 1) == ' ')) {
            t = t.substring(0, t.length() - 1);
        }
        return t.trim();
    }

    /**
     * Check whether provider has not only default values of its properties
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(longName) && !TextUtils.isEmpty(shortName);
    }

}
