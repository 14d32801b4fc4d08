/*
 * Zero-argument function that calls LogFragment.openFilterDialog with the fragment captured at
 * construction and returns its result.
 */
package app.logscreen;

import kotlin.jvm.functions.Function0;

public final class OpenFilterDialogSupplier implements Function0 {

    public final LogFragment owner;

    public OpenFilterDialogSupplier(LogFragment owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return LogFragment.openFilterDialog(owner);
    }
}
