/*
 * Counts manta_pass rows for one nb, mcc and mnc as a Kotlin Function1 over an SQLiteConnection,
 * delegating to MantaPassDaoImpl.Companion.executeCountPasses.
 */
package app.manta;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class CountPassesFlowQuery implements Function1 {

    public final String sql;
    public final long nb;
    public final int mcc;
    public final int mnc;

    public CountPassesFlowQuery(String sql, long nb, int mcc, int mnc) {
        this.sql = sql;
        this.nb = nb;
        this.mcc = mcc;
        this.mnc = mnc;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unlike CountPassesQuery, this receives an SQLiteConnection and goes through the
        // companion's executeCountPasses.
        return MantaPassDaoImpl.Companion.executeCountPasses("SELECT COUNT(*) FROM manta_pass WHERE nb = ? AND mcc = ? AND mnc = ?", this.nb, this.mcc, this.mnc, (SQLiteConnection) obj);
    }

}
