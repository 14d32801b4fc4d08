/*
 * Casts the incoming task result to a Map, reads a constant, and always returns a task already
 * completed with a null result.
 */
package app.gms.common;

import java.util.Map;

import tasks.SuccessContinuation;
import tasks.Task;
import tasks.Tasks;

public final class EmptyResultMapper implements SuccessContinuation
{
    public static final EmptyResultMapper INSTANCE = new EmptyResultMapper(0);

    public EmptyResultMapper() {}

    @Override
    public final Task then(Object result)
    {
        // A non-null result that is not a Map throws ClassCastException here.
        Map map = (Map) result;
        int code = ServiceConstants.CODE;
        return Tasks.forResult(null);
    }

    public EmptyResultMapper(int i) {}
}
