/*
 * Bottom-sheet dialog for choosing a light, dark or system theme and toggling black mode.
 * onViewCreated reads the current theme from AppPreferences and the black flag from PreferencesKt,
 * checks the matching controls, and attaches listener objects to each row and its radio. Those
 * listeners call selectLight, selectDark or selectSystem, which leave one radio checked, store
 * selectedTheme and call applyTheme. applyTheme and onBlackModeChanged deliver changes to the
 * activity if it implements ThemeListener, and otherwise to a parent fragment that does.
 */
package app.theme;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import cz.lorrolin.netmonster.R;

import androidx.fragment.app.FragmentActivity;

import app.theme.ThemeMode;

import app.ui.settings.AppPreferences;
import app.ui.settings.PreferencesKt;

/**
 * Dialog with theme-related settings
 */
public class ThemeDialogFragment extends BaseBottomSheetDialog {
    public static final String TAG = "ThemeDialog";
    /**
     * Holds the theme set in onViewCreated, and each select method replaces it before applyTheme
     * forwards it.
     */
    public ThemeMode selectedTheme;
    /**
     * These stay null until onViewCreated assigns them, so the select methods must not run before
     * the view exists.
     */
    public RadioButton systemRadio, lightRadio, darkRadio;

    public static void createLightClickListener$lambda$2(ThemeDialogFragment fragment, View view) {
        fragment.selectLight(view);
    }

    public static void createDarkClickListener$lambda$3(ThemeDialogFragment fragment, View view) {
        fragment.selectDark(view);
    }

    public static void onViewCreated$lambda$6(ThemeDialogFragment fragment, CompoundButton button, boolean checked) {
        fragment.onBlackModeChanged(button, checked);
    }

    public static void createSystemClickListener$lambda$4(ThemeDialogFragment fragment, View view) {
        fragment.selectSystem(view);
    }

    /**
     * Click the {@link #lightRadio} category
     */
    public final void selectLight(View value) {
        // The theme is stored before applyTheme so the listener receives the new value, and all
        // three radios are set explicitly so exactly one stays checked.
        selectedTheme = ThemeMode.LIGHT;
        lightRadio.setChecked(true);
        systemRadio.setChecked(false);
        darkRadio.setChecked(false);
        applyTheme();
    }

    /**
     * Click the {@link #systemRadio} category
     */
    public final void selectSystem(View value) {
        // Same order as selectLight, leaving only systemRadio checked.
        selectedTheme = ThemeMode.SYSTEM;
        lightRadio.setChecked(false);
        systemRadio.setChecked(true);
        darkRadio.setChecked(false);
        applyTheme();
    }

    /**
     * Passes the black mode state to the first host implementing {@link ThemeListener}
     */
    public final void onBlackModeChanged(CompoundButton button, boolean checked) {
        // The activity takes precedence, and the parent fragment is consulted only when that result is not
        // a ThemeListener. If neither is one, the change is delivered nowhere.
        FragmentActivity host = getActivity();
        if (host instanceof ThemeDialogFragment.ThemeListener) {
            ((ThemeDialogFragment.ThemeListener) host).setBlackMode(checked);
            // Returning here keeps a parent fragment from also receiving the change when both
            // hosts implement ThemeListener.
            return;
        }
        if (getParentFragment() != null && getParentFragment() instanceof ThemeDialogFragment.ThemeListener) {
            ((ThemeDialogFragment.ThemeListener) getParentFragment()).setBlackMode(checked);
        }
    }

    /**
     * Click the {@link #darkRadio} category
     */
    public View.OnClickListener createDarkClickListener() {
        return new DarkClickListener(this);
    }

    /**
     * Click the {@link #lightRadio} category
     */
    public View.OnClickListener createLightClickListener() {
        return new LightClickListener(this);
    }

    /**
     * Passes {@link #selectedTheme} to the first host implementing
     * the {@link ThemeListener} callback.
     */
    public void applyTheme() {
        // If neither the activity nor the parent fragment implements ThemeListener, the theme is
        // not forwarded anywhere; a null activity fails instanceof and falls through to the parent
        // check.
        FragmentActivity host = getActivity();
        if (host instanceof ThemeDialogFragment.ThemeListener) {
            ((ThemeDialogFragment.ThemeListener) host).setTheme(selectedTheme);
            return;
        }
        if (getParentFragment() != null && getParentFragment() instanceof ThemeDialogFragment.ThemeListener) {
            ((ThemeDialogFragment.ThemeListener) getParentFragment()).setTheme(selectedTheme);
        }
    }

    /**
     * Click the {@link #systemRadio} category
     */
    public View.OnClickListener createSystemClickListener() {
        return new SystemClickListener(this);
    }

    @Override
    public Integer getLayoutResId() {
        // onViewCreated looks up seven views by id in this layout and uses them without null
        // checks, so each of them must exist.
        return R.layout.dialog_theme;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The system option is shown from API 29 on
        View systemLayout = view.findViewById(R.id.systemLayout);
        systemLayout.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? View.VISIBLE : View.GONE);
        View lightLayout = view.findViewById(R.id.lightLayout);
        View darkLayout = view.findViewById(R.id.darkLayout);
        systemRadio = view.findViewById(R.id.radioSystem);
        lightRadio = view.findViewById(R.id.radioLight);
        darkRadio = view.findViewById(R.id.radioDark);
        SwitchCompat blackMode = view.findViewById(R.id.black_mode);
        this.selectedTheme = AppPreferences.getNetmonsterTheme();
        // Ordinals 0, 1 and 2 map to light, dark and system, so this depends on ThemeMode's
        // declaration order, and any other ordinal leaves every radio unchecked. applyTheme is not
        // called here, so opening the dialog forwards nothing.
        switch (this.selectedTheme.ordinal()) {
            case 0:
                lightRadio.setChecked(true);
                break;
            case 1:
                darkRadio.setChecked(true);
                break;
            case 2:
                // Below API 29 a SYSTEM value still checks this radio, although its row is hidden.
                systemRadio.setChecked(true);
                break;
        }
        // Both the row and its radio get their own listener instance, so a tap anywhere on a row
        // selects it.
        lightLayout.setOnClickListener(this.createLightClickListener());
        lightRadio.setOnClickListener(this.createLightClickListener());
        systemLayout.setOnClickListener(this.createSystemClickListener());
        systemRadio.setOnClickListener(this.createSystemClickListener());
        darkLayout.setOnClickListener(this.createDarkClickListener());
        darkRadio.setOnClickListener(this.createDarkClickListener());
        // The stored state is set before the listener is attached, so restoring it does not call
        // onBlackModeChanged.
        blackMode.setChecked(PreferencesKt.isBlackTheme());
        blackMode.setOnCheckedChangeListener(new BlackModeListener(this));
    }

    /**
     * Click the {@link #darkRadio} category
     */
    public final void selectDark(View value) {
        // Same order as selectLight, leaving only darkRadio checked.
        selectedTheme = ThemeMode.DARK;
        lightRadio.setChecked(false);
        systemRadio.setChecked(false);
        darkRadio.setChecked(true);
        applyTheme();
    }

    /**
     * Fragment/sheet with changeable theme
     */
    public interface ThemeListener {

        /**
         * Called with the switch's new state on every toggle.
         */
        void setBlackMode(boolean mode);

        /**
         * Called with the chosen theme after the radios have been updated.
         */
        void setTheme(@NonNull ThemeMode theme);
    }
}
