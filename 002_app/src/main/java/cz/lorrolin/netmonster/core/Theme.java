/*
 * Resolves the colors and button backgrounds for the theme type stored in preferences, reading
 * every resource through the application instance. getColors builds a Colors holder for the
 * current type and keeps it in the two static fields, rebuilding only when the stored type differs
 * from the one it last built. The drawable getters and isLight read the preference on every call
 * and keep nothing.
 */
package cz.lorrolin.netmonster.core;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.utils.Preferences;

/**
 * Class for managing app theme
 */
public class Theme {

    /**
     * Type the cached colors were built for; it starts as LIGHT, but because the cache starts null
     * the first getColors call still builds.
     */
    private static Type sLastType = Type.LIGHT;
    /**
     * getColors never changes a Colors after returning it; a theme change builds a fresh instance,
     * so an instance a caller already holds keeps its old values.
     */
    private static Colors sCachedColors;

    public enum Type {
        LIGHT,
        DARK
    }

    public enum Transparency {
        NONE,
        PARTIAL,
        FULL
    }


    /**
     * Holder of resolved ARGB color ints; the fields are package-visible so getColors can fill
     * them, and callers read them through the getters.
     */
    public static class Colors {

        int colorTextPrimary;
        int colorTextSecondary;
        int colorTextGreen;
        int colorBackground;
        int colorCard;
        int colorBottomBar;
        int colorAccent;
        int iconTint;

        @ColorInt
        public int getColorAccent() {
            return colorAccent;
        }

        @ColorInt
        public int getColorBackground() {
            return colorBackground;
        }

        @ColorInt
        public int getColorCard() {
            return colorCard;
        }

        @ColorInt
        public int getColorTextGreen() {
            return colorTextGreen;
        }

        @ColorInt
        public int getColorTextPrimary() {
            return colorTextPrimary;
        }

        @ColorInt
        public int getColorTextSecondary() {
            return colorTextSecondary;
        }

        @ColorInt
        public int getColorBottomBar() {
            return colorBottomBar;
        }

        @ColorInt
        public int getIconTint() {
            return iconTint;
        }
    }

    /**
     * Example: after a LIGHT build, a stored type of DARK differs from sLastType, so a new Colors
     * is filled from the dark resources and cached; the next DARK call returns that same object.
     */
    public static Colors getColors() {
        Type theme = Preferences.getTheme();

        // Both checks are needed: on the very first call sLastType already equals LIGHT, so only
        // the null cache triggers the build.
        if (theme == sLastType && sCachedColors != null) {
            return sCachedColors;
        } else {
            Colors colors = new Colors();

            switch (theme) {
                case DARK:
                    colors.colorTextPrimary = getColor(R.color.dark_primary_text);
                    colors.colorTextSecondary = getColor(R.color.dark_primary_text_dark);
                    colors.colorBackground = getColor(R.color.dark_window_background);
                    colors.colorCard = getColor(R.color.dark_card_background);
                    colors.colorBottomBar = getColor(R.color.status_bar_dark);
                    colors.iconTint = getColor(R.color.dark_primary_text);
                    break;
                case LIGHT:
                    colors.colorTextPrimary = getColor(R.color.light_primary_text);
                    colors.colorTextSecondary = getColor(R.color.light_primary_text_light);
                    colors.colorBackground = getColor(R.color.light_window_background);
                    colors.colorCard = getColor(R.color.white);
                    colors.colorBottomBar = getColor(R.color.white);
                    colors.iconTint = getColor(R.color.light_primary_text_light);
                    break;
            }

            // These colors are same for all themes
            colors.colorTextGreen = getColor(R.color.ntm_green);
            colors.colorAccent = getColor(R.color.ntm_green);

            // The holder is stored only after every field has been filled.
            sCachedColors = colors;
            sLastType = theme;
            return colors;
        }
    }

    /**
     * Reads the preference directly and does not touch the colors cache.
     */
    public static boolean isLight() {
        return Preferences.getTheme() == Type.LIGHT;
    }

    /**
     * Background for clickable items, chosen anew from the stored theme on each call.
     */
    public static Drawable getClickableDrawable() {
        switch (Preferences.getTheme()) {
            case DARK:
                return getDrawable(R.drawable.button_black);
            case LIGHT:
                return getDrawable(R.drawable.button_white);
            default:
                return null;
        }
    }

    /**
     * Same choice as getClickableDrawable, using the dialog variants.
     */
    public static Drawable getClickableDrawableDialog() {
        switch (Preferences.getTheme()) {
            case DARK:
                return getDrawable(R.drawable.button_black_dialog);
            case LIGHT:
                return getDrawable(R.drawable.button_white_dialog);
            default:
                return null;
        }
    }

    /**
     * Same choice as getClickableDrawable, using the inverse variants.
     */
    public static Drawable getClickableDrawableInverse() {
        switch (Preferences.getTheme()) {
            case DARK:
                return getDrawable(R.drawable.button_black_inverse);
            case LIGHT:
                return getDrawable(R.drawable.button_white_inverse);
            default:
                return null;
        }
    }

    /**
     * Resolves a color resource against the application context; ContextCompat handles the
     * difference between API levels.
     */
    private static int getColor(@ColorRes int color) {
        return ContextCompat.getColor(App.getInstance(), color);
    }

    private static Drawable getDrawable(@DrawableRes int drawable) {
        return ContextCompat.getDrawable(App.getInstance(), drawable);
    }
}
