package app.lifecycle;

import mu.Action;

public final class ThrowingAction implements Action {
    public ThrowingAction() {
    }

    @Override
    public final Object invoke() {
        // Never returns normally. If fail() returns, throw null raises NullPointerException.
        Failures.fail();
        throw null;
    }

    // The argument is ignored; behaves like the no-argument constructor.
    public ThrowingAction(int variant) {
    }
}
