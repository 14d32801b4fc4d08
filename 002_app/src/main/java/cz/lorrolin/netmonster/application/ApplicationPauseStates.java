package cz.lorrolin.netmonster.application;

/**
 * Large number of steps when app is told it should
 * be paused.
 * <i>Wrapper to identify the reason when Activity onPause is called</i>
 */
public enum ApplicationPauseStates {

    /**
     * Activity paused and most likely resumed in short time
     */
    PAUSED,

    /**
     * Activity paused and most likely will never be shown again
     */
    FINISHED,

    /**
     * State could not be resolved
     */
    UNKNOWN;

    /**
     * Creates {@link ApplicationPauseStates} instance from constant representing
     * future state of activity.
     *
     * @param state Future state of activity
     * @return Object based on 'finishing' parameter. {@link #UNKNOWN} if cannot be resolved.
     */
    public static ApplicationPauseStates getState(int state) {
        // Only 1 maps to FINISHED and 2 to PAUSED; every other value, including 0 and negatives,
        // gives UNKNOWN. The numbering differs from ApplicationResumeStates, where 1 means
        // RESTORED.
        switch (state) {
            case 1:
                return FINISHED;
            case 2:
                return PAUSED;
            default:
                return UNKNOWN;
        }
    }
}
