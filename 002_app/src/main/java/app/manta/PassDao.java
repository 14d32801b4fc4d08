package app.manta;

import java.util.List;

import app.db.PassEntity;

import kv.i_2;

import lt.p2_2;

import pa.a1_2;
import pa.l0_2;
import pa.n_2;

import annotations.l_2;
import annotations.m_2;

import xt.f_2;

@n_2
public interface PassDao {

    /**
     * Removes every pass for one nb, mcc and mnc combination.
     */
    @a1_2("DELETE FROM manta_pass WHERE nb = :nb AND mcc = :mcc AND mnc = :mnc")
    @m_2
    Object deletePasses(long nb, int mcc, int mnc, @l_2 f_2<? super p2_2> continuation);

    /**
     * Returns an int directly rather than through a continuation, so the caller waits for the
     * query.
     */
    @a1_2("SELECT COUNT(*) FROM manta_pass WHERE nb = :nb AND mcc = :mcc AND mnc = :mnc")
    int countPasses(long nb, int mcc, int mnc);

    @a1_2("SELECT * FROM manta_pass")
    @l_2
    i_2<List<PassEntity>> observeAllPasses();

    @a1_2("SELECT COUNT(*) FROM manta_pass WHERE nb = :nb AND mcc = :mcc AND mnc = :mnc")
    @l_2
    i_2<Integer> observeCountPasses(long nb, int mcc, int mnc);

    @l0_2
    @m_2
    Object insertPass(@l_2 PassEntity passEntity, @l_2 f_2<? super p2_2> continuation);

}
