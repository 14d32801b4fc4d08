/*
 * Forwards the captured mapper and boxed Long id, then the Composer and Integer call arguments, to
 * LogScreenKt.deletedMessageContent. A null id passes through, since it is never unboxed here.
 */
package app.logscreen;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LongValueInvoker implements Function2 {

    public final Function1 mapper;
    public final Long id;

    public LongValueInvoker(Function1 mapper, Long id) {
        this.mapper = mapper;
        this.id = id;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        return LogScreenKt.deletedMessageContent(mapper, id, (Composer) arg1, (Integer) arg2);
    }
}
