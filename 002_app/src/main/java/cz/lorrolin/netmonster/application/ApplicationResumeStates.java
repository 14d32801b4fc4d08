package cz.lorrolin.netmonster.application;

/**
 * Represents state when {@link android.app.Activity#onResume} is called
 */
public enum ApplicationResumeStates {
    /**
     * Activity was resumed with a previous instance
     */
    NEW_INSTANCE,

    /**
     * Activity's {@link android.app.Activity#onPause()} was previously called
     * but the activity still persists
     */
    RESUMED,

    /**
     * Process was previously killed but the Android system is instructed to restarted
     */
    RESTORED,

    /**
     * Some other state
     */
    UNKNOWN;

    /**
     * Converts int constant to enum
     *
     * @param flag State constant
     * @return State
     */
    public static ApplicationResumeStates getState(int flag) {
        // 1, 2 and 3 map to RESTORED, RESUMED and NEW_INSTANCE; every other value yields UNKNOWN.
        // This order is not the declaration order, so ordinal() cannot replace the switch.
        switch (flag) {
            case 1:
                return RESTORED;
            case 2:
                return RESUMED;
            case 3:
                return NEW_INSTANCE;
            default:
                return UNKNOWN;
        }
    }
}
