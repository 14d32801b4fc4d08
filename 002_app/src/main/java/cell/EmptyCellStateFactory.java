/*
 * Zero-argument function that returns Position.serializer2() on each call; the int constructor
 * ignores its argument.
 */
package cell;

import kotlin.jvm.functions.Function0;

public final class EmptyCellStateFactory implements Function0 {

    public EmptyCellStateFactory() {
    }

    @Override
    public final Object invoke() {
        return Position.serializer2();
    }

    public EmptyCellStateFactory(int i) {
    }
}
