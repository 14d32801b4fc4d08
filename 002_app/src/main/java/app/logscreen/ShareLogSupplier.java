/*
 * Zero-argument function that calls LogFragment.shareLog with the fragment captured at
 * construction and returns its result.
 */
package app.logscreen;

import kotlin.jvm.functions.Function0;

public final class ShareLogSupplier implements Function0 {

    public final LogFragment owner;

    public ShareLogSupplier(LogFragment owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return LogFragment.shareLog(owner);
    }
}
