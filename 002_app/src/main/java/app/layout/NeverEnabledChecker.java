package app.layout;

/**
 * Always reports disabled, whichever constructor built it.
 */
public final class NeverEnabledChecker implements Features.EnabledChecker {
    public NeverEnabledChecker() {
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    // The argument is ignored; behaves like the no-argument constructor.
    public NeverEnabledChecker(int variant) {
    }
}
