/*
 * Declares one hook through which a caller registers a listener that receives a String and returns
 * Unit.
 */
package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import annotations.NotNull;

@cw.g_2
public interface CallbackRegistrar {
    @cw.g_2
    void addListener(@NotNull Function1<? super String, Unit> listener);
}
