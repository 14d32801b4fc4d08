/*
 * Adapter that passes invoke's androidx.collection.h argument to
 * MantaCellDao_Impl.fetchRelatedMeasurements along with the DAO it holds.
 */
package cz.lorrolin.kotlin.manta.db;

import b3.l;

public final class MantaDaoCallback implements l {

    public final MantaCellDao_Impl dao;

    public MantaDaoCallback(MantaCellDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        return MantaCellDao_Impl.fetchRelatedMeasurements(this.dao, (androidx.collection.h) obj);
    }
}
