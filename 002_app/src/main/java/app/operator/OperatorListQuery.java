/*
 * Runs the held SQL string with the held argument list on a connection given to invoke via
 * OperatorDaoImpl.queryWithArgs; the call is static and receives no dao.
 */
package app.operator;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OperatorListQuery implements Function1 {
    public final String invoke;
    public final List args;

    public OperatorListQuery(String str, List list) {
        this.invoke = str;
        this.args = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return OperatorDaoImpl.queryWithArgs(this.invoke, this.args, (SQLiteConnection) obj);
    }
}
