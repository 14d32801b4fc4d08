/*
 * Action whose invoke returns the result of calling iterator() on the stored Iterable, once per
 * call.
 */
package collect;

import mu.Action;

public final class IterableSupplier implements Action {
    public final Iterable source;

    public IterableSupplier(Iterable iterable) {
        this.source = iterable;
    }

    @Override
    public final Object invoke() {
        return this.source.iterator();
    }
}
