/*
 * Captures a dao and an id list and, given a connection, runs
 * OperatorDaoImpl.updateAllOnConnection with them, returning that helper's result; the work
 * happens only when invoke is called, not at construction.
 */
package app.operator;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OperatorDeleteQuery implements Function1 {
    public final OperatorDaoImpl dao;
    public final List ids;

    public OperatorDeleteQuery(OperatorDaoImpl operatorDaoImpl, List list) {
        this.dao = operatorDaoImpl;
        this.ids = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return OperatorDaoImpl.updateAllOnConnection(this.dao, this.ids, (SQLiteConnection) obj);
    }
}
