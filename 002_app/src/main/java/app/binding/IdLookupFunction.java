/*
 * Checks a boxed long id against the share fragment's selection by delegating to its static lookup
 * and returning that result.
 */
package app.binding;

public final class IdLookupFunction implements mu.Function1 {
    public final ShareFragment owner;

    public IdLookupFunction(ShareFragment shareFragment) {
        this.owner = shareFragment;
    }

    @Override
    public final Object invoke(Object value) {
        return ShareFragment.isIdSelected(this.owner, (Long) value);
    }
}
