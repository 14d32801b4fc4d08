/*
 * Enabled and visible flags, numbered boolean options, and a feature-support check by integer key.
 */
package app.settings;

public interface SettingsContract {
    boolean isEnabled();

    void setEnabled(boolean value);

    boolean isVisible();

    boolean isSupported(int featureKey);

    void setVisible(boolean value);

    void setOption(int option, boolean state);
}
