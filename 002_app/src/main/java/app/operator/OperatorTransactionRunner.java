/*
 * Pairs a dao with a SQLite connection so that OperatorDaoImpl.fillOverrides can run later for
 * each h1_2 value given to invoke; the connection is fixed at construction while the h1_2 argument
 * varies per call.
 */
package app.operator;

import androidx.sqlite.SQLiteConnection;

import k0.h1_2;

import kotlin.jvm.functions.Function1;

public final class OperatorTransactionRunner implements Function1 {
    public final OperatorDaoImpl dao;
    public final SQLiteConnection connection;

    public OperatorTransactionRunner(OperatorDaoImpl operatorDaoImpl, SQLiteConnection sQLiteConnection) {
        this.dao = operatorDaoImpl;
        this.connection = sQLiteConnection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return OperatorDaoImpl.fillOverrides(this.dao, this.connection, (h1_2) obj);
    }
}
