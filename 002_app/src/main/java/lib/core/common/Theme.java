package lib.core.common;

import android.graphics.Color;

import cz.lorrolin.netmonster.utils.Settings2;

/**
 * Colour style of the older screens: the drive screen's light or dark style from {@link Settings2}.
 */
public class Theme {

    public enum Style {
        LIGHT, DARK
    }

    private final Style style;

    private Theme(Style style) {
        this.style = style;
    }

    public static Theme getCurrent() {
        return new Theme(Settings2.getThemeStyle());
    }

    /**
     * @return black text on the light style, white on the dark one
     */
    public int getTextColor() {
        return style == Style.LIGHT ? Color.BLACK : Color.WHITE;
    }
}
