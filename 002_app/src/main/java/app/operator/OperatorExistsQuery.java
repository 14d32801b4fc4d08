/*
 * Defers OperatorDaoImpl.queryOperatorsByIds until a connection arrives in invoke, passing the
 * held string, id collection and dao in that order; the collection is read through the stored
 * reference at call time, not copied here.
 */
package app.operator;

import androidx.sqlite.SQLiteConnection;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class OperatorExistsQuery implements Function1 {
    public final String name;
    public final Collection ids;
    public final OperatorDaoImpl dao;

    public OperatorExistsQuery(String str, Collection collection, OperatorDaoImpl operatorDaoImpl) {
        this.name = str;
        this.ids = collection;
        this.dao = operatorDaoImpl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return OperatorDaoImpl.queryOperatorsByIds(this.name, this.ids, this.dao, (SQLiteConnection) obj);
    }
}
