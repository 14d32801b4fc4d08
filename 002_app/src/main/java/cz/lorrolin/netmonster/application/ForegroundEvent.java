package cz.lorrolin.netmonster.application;

/**
 * How the app came to the foreground (see {@link BaseApplication#onEnteredForeground}).
 */
public class ForegroundEvent {

    public final ApplicationResumeStates state;

    private ForegroundEvent(ApplicationResumeStates state) {
        this.state = state;
    }

    /**
     * @param flag the tracker's code: 3 first start, 2 back from background, 1 after a rotation
     */
    public static ForegroundEvent create(int flag) {
        return new ForegroundEvent(ApplicationResumeStates.getState(flag));
    }
}
