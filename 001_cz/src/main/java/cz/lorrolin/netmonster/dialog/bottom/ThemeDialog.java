/*
 * Bottom sheet that lets the user pick a light, dark or system colour theme and toggle a black
 * variant, reporting each choice outward. onViewCreated reads the stored theme and black flag,
 * checks the matching controls, and wires the rows, radio buttons and switch to small listener
 * classes that call back through the static on*Click and onSwitchChange methods. A theme click
 * updates selectedTheme and all three buttons before notifyThemeChanged reports it, while switch
 * changes go through switchChanged. Both kinds of report go to the first of y0() and n1() that
 * implements ThemeDialogListener.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.s;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.core.theme.ColorTheme;
import cz.lorrolin.netmonster.utils.AppPreferences;
import cz.lorrolin.netmonster.utils.PreferencesExtKt;

public class ThemeDialog extends BottomSheetDialog {

    public static final String TAG = "ThemeDialog";

    /**
     * Callbacks the host activity or parent fragment should implement
     */
    public interface ThemeDialogListener {

        /**
         * Called when user presses light, system, or dark button.
         */
        void onThemeSelected(@NonNull ColorTheme theme);

        /**
         * Called when black theme is toggled
         */
        void onToggled(boolean isChecked);
    }

    /**
     * Holds the theme last chosen here; it stays null until onViewCreated loads the stored value,
     * so notifyThemeChanged must not run before then or it would report null.
     */
    private ColorTheme selectedTheme = null;
    private RadioButton systemButton;
    private RadioButton darkButton;
    private RadioButton lightButton;

    /**
     * Each of the three click handlers sets all three radio buttons explicitly so exactly one
     * remains checked, and relies on the button fields, which are only assigned in onViewCreated.
     */
    private void darkClicked(View v) {
        selectedTheme = ColorTheme.DARK;

        lightButton.setChecked(false);
        systemButton.setChecked(false);
        darkButton.setChecked(true);

        notifyThemeChanged();
    }

    private void lightClicked(View v) {
        selectedTheme = ColorTheme.LIGHT;

        lightButton.setChecked(true);
        systemButton.setChecked(false);
        darkButton.setChecked(false);

        notifyThemeChanged();
    }

    private void systemClicked(View v) {
        selectedTheme = ColorTheme.SYSTEM;

        lightButton.setChecked(false);
        systemButton.setChecked(true);
        darkButton.setChecked(false);

        notifyThemeChanged();
    }

    private void switchChanged(CompoundButton s, boolean checked) {
        // The object from y0() takes precedence; n1() is consulted only when that object does not
        // implement ThemeDialogListener, and if neither does, the toggle is dropped without any
        // report.
        final s host = y0();
        if (host instanceof ThemeDialogListener) {
            ((ThemeDialogListener) host).onToggled(checked);
        } else if (n1() != null && n1() instanceof ThemeDialogListener) {
            ((ThemeDialogListener)n1()).onToggled(checked);
        }
    }

    /**
     * These static bridges let the separate listener classes reach the private handlers; each one
     * only forwards its arguments to the matching instance method.
     */
    public static void onLightClick(ThemeDialog dialog, View view) {
        dialog.lightClicked(view);
    }

    public static void onDarkClick(ThemeDialog dialog, View view) {
        dialog.darkClicked(view);
    }

    public static void onSwitchChange(ThemeDialog dialog, CompoundButton button, boolean checked) {
        dialog.switchChanged(button, checked);
    }

    public static void onSystemClick(ThemeDialog dialog, View view) {
        dialog.systemClicked(view);
    }

    public void notifyThemeChanged() {
        final s host = y0();
        if (host instanceof ThemeDialogListener) {
            ((ThemeDialogListener) host).onThemeSelected(selectedTheme);
        } else if (n1() != null && n1() instanceof ThemeDialogListener) {
            ((ThemeDialogListener)n1()).onThemeSelected(selectedTheme);
        }
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.dialog_theme;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final View system = view.findViewById(R.id.system_theme_row);
        final View light = view.findViewById(R.id.light_theme_row);
        final View dark = view.findViewById(R.id.dark_theme_row);

        systemButton = view.findViewById(R.id.system_theme);
        lightButton = view.findViewById(R.id.light_theme);
        darkButton = view.findViewById(R.id.dark_theme);

        // The assignment inside the switch seeds selectedTheme from preferences so a later report
        // carries a real value; a value other than the three listed cases leaves every button
        // unchecked.
        switch (selectedTheme = AppPreferences.getTheme()) {
            case DARK:
                darkButton.setChecked(true);
                break;
            case LIGHT:
                lightButton.setChecked(true);
                break;
            case SYSTEM:
                systemButton.setChecked(true);
                break;
        }

        // Both the row and its radio button react to clicks
        light.setOnClickListener(lightClickListener());
        // Every factory call builds a new listener object, so the row and its button get separate
        // instances that still reach the same handler.
        lightButton.setOnClickListener(lightClickListener());
        system.setOnClickListener(systemClickListener());
        systemButton.setOnClickListener(systemClickListener());
        dark.setOnClickListener(darkClickListener());
        darkButton.setOnClickListener(darkClickListener());

        // For Android Q+ include the System Default option
        system.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? View.VISIBLE : View.GONE);

        // Black theme
        final SwitchCompat isBlack = view.findViewById(R.id.is_black);
        // The switch is set from the stored flag before its listener is attached, so restoring the
        // initial state does not fire onToggled.
        isBlack.setChecked(PreferencesExtKt.isBlackTheme());
        isBlack.setOnCheckedChangeListener(new ThemeSwitchListener(this));
    }

    public View.OnClickListener darkClickListener() { return new DarkThemeClickListener(this); }

    public View.OnClickListener lightClickListener() { return new LightThemeClickListener(this); }

    public View.OnClickListener systemClickListener() { return new SystemThemeClickListener(this); }

}
