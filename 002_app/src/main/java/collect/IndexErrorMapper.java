/*
 * Function1 that passes its stored index and the Integer argument to BaseList.throwIndexError; it
 * never returns normally, ending with throw null.
 */
package collect;

import mu.Function1;

public final class IndexErrorMapper implements Function1 {
    public final int index;

    public IndexErrorMapper(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseList.throwIndexError(this.index, (Integer) obj);
        throw null;
    }
}
