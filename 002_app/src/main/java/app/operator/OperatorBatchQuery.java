/*
 * Binds a dao and a list so OperatorDaoImpl.deleteNotInIds can later run on a connection passed to
 * invoke; the list is held by reference, so changes made to it before invoke are seen.
 */
package app.operator;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OperatorBatchQuery implements Function1 {
    public final OperatorDaoImpl dao;
    public final List args;

    public OperatorBatchQuery(OperatorDaoImpl operatorDaoImpl, List list) {
        this.dao = operatorDaoImpl;
        this.args = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return OperatorDaoImpl.deleteNotInIds(this.dao, this.args, (SQLiteConnection) obj);
    }
}
