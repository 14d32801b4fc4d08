/*
 * Looks up one operator row by id on a connection supplied to invoke, delegating to
 * OperatorDaoImpl.queryOperatorByIdWithOverride with a fixed SQL string, the held id and the dao.
 */
package app.operator;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class OperatorByIdQuery implements Function1 {
    public final String name;
    public final int id;
    public final OperatorDaoImpl dao;

    public OperatorByIdQuery(String str, int i, OperatorDaoImpl operatorDaoImpl) {
        this.name = str;
        this.id = i;
        this.dao = operatorDaoImpl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The SQL text never changes; only the id and dao vary between instances, so for id 7 the
        // helper receives the same string together with 7.
        return OperatorDaoImpl.queryOperatorByIdWithOverride("SELECT * FROM operator WHERE operator_id = ?", this.id, this.dao, (SQLiteConnection) obj);
    }
}
