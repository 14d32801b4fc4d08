/*
 * Zero-argument function that calls LogFragment.confirmErase with the fragment captured at
 * construction and returns its result.
 */
package app.logscreen;

import kotlin.jvm.functions.Function0;

public final class ConfirmEraseSupplier implements Function0 {

    public final LogFragment owner;

    public ConfirmEraseSupplier(LogFragment owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return LogFragment.confirmErase(owner);
    }
}
