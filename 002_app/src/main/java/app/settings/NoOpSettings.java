/*
 * Settings source with fixed answers: setEnabled, setVisible and setOption discard their input,
 * isEnabled and isVisible always return false, and isSupported returns true for any key.
 */
package app.settings;

import annotations.NotNull;

/**
 * A no-op implementation of {@link SettingsContract}.
 */
public final class NoOpSettings implements SettingsContract {
    /**
     * Shared instance, built through the constructor that ignores its int argument.
     */
    @NotNull
    public static final NoOpSettings INSTANCE = new NoOpSettings(0);

    public NoOpSettings() {}

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void setEnabled(boolean value) {}

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isSupported(int featureKey) {
        return true;
    }

    @Override
    public void setVisible(boolean value) {}

    @Override
    public void setOption(int option, boolean state) {}

    public NoOpSettings(int i) {}
}
