/*
 * Fetches one operator row by id on a connection passed to invoke, through
 * OperatorDaoImpl.queryOperatorById with a fixed SQL string, the held id and the dao; no work runs
 * at construction.
 */
package app.operator;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class OperatorRowQuery implements Function1 {
    public final String name;
    public final int id;
    public final OperatorDaoImpl dao;

    public OperatorRowQuery(String str, int i, OperatorDaoImpl operatorDaoImpl) {
        this.name = str;
        this.id = i;
        this.dao = operatorDaoImpl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return OperatorDaoImpl.queryOperatorById("SELECT * FROM operator WHERE operator_id = ?", this.id, this.dao, (SQLiteConnection) obj);
    }
}
