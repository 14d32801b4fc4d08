/*
 * Holds a MantaDb_Impl and returns a fresh CellDaoImpl built on it each time invoke runs, so
 * nothing is cached between calls.
 */
package app.db;

import app.manta.CellDaoImpl;

import cz.lorrolin.kotlin.manta.db.MantaDb_Impl;

import mu.a_2;

public final class PassDaoProvider implements a_2 {

    public final MantaDb_Impl db;

    public PassDaoProvider(MantaDb_Impl mantaDb_Impl) {
        this.db = mantaDb_Impl;
    }

    @Override
    public final Object invoke() {
        MantaDb_Impl it = this.db;
        return new CellDaoImpl(it);
    }
}
