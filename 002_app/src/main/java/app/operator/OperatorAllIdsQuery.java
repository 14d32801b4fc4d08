/*
 * Runs a fixed query selecting operator_id from the operator table on the connection given to
 * invoke, through OperatorDaoImpl.queryOperatorIds, and returns whatever that helper builds.
 */
package app.operator;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class OperatorAllIdsQuery implements Function1 {
    public final String invoke;

    public OperatorAllIdsQuery(String str) {
        this.invoke = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return OperatorDaoImpl.queryOperatorIds("SELECT operator_id FROM operator", (SQLiteConnection) obj);
    }
}
