package cz.lorrolin.netmonster.application;

/**
 * How the app left the foreground (see {@link BaseApplication#onEnteredBackground}).
 */
public class BackgroundEvent {

    public final ApplicationPauseStates state;

    private BackgroundEvent(ApplicationPauseStates state) {
        this.state = state;
    }

    /**
     * @param flag the tracker's code: 2 after the last activity stopped, 1 when it stopped for a rotation
     */
    public static BackgroundEvent create(int flag) {
        return new BackgroundEvent(ApplicationPauseStates.getState(flag));
    }
}
