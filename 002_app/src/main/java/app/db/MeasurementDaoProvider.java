/*
 * Keeps a MantaDb_Impl and, on every invoke, builds and returns a new MantaPassDaoImpl over it, so
 * each call yields a separate instance.
 */
package app.db;

import app.manta.MantaPassDaoImpl;

import cz.lorrolin.kotlin.manta.db.MantaDb_Impl;

import mu.a_2;

public final class MeasurementDaoProvider implements a_2 {

    public final MantaDb_Impl db;

    public MeasurementDaoProvider(MantaDb_Impl mantaDb_Impl) {
        this.db = mantaDb_Impl;
    }

    @Override
    public final Object invoke() {
        MantaDb_Impl it = this.db;
        return new MantaPassDaoImpl(it);
    }
}
