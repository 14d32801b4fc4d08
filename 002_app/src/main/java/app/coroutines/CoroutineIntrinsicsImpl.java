/*
 * Concrete subclass of the coroutine intrinsics holder that passes zero to its base constructor.
 */
package app.coroutines;

public final class CoroutineIntrinsicsImpl extends CoroutineIntrinsicsKt {
    public CoroutineIntrinsicsImpl() {
        super(0);
    }
}
