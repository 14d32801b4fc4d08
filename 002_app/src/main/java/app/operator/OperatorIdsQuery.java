/*
 * Holds a string, an id collection and the dao, and on invoke runs
 * OperatorDaoImpl.queryOperatorsWithOverrides on the given connection with them, returning its
 * result unchanged.
 */
package app.operator;

import androidx.sqlite.SQLiteConnection;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class OperatorIdsQuery implements Function1 {
    public final String name;
    public final Collection ids;
    public final OperatorDaoImpl dao;

    public OperatorIdsQuery(String str, Collection collection, OperatorDaoImpl operatorDaoImpl) {
        this.name = str;
        this.ids = collection;
        this.dao = operatorDaoImpl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-SQLiteConnection argument fails at the cast before any query work starts.
        return OperatorDaoImpl.queryOperatorsWithOverrides(this.name, this.ids, this.dao, (SQLiteConnection) obj);
    }
}
