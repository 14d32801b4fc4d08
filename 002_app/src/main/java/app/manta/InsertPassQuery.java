/*
 * Holds a PassEntity and its MantaPassDaoImpl so invoke can insert it through
 * MantaPassDaoImpl.executeInsertPass with the c_2-cast argument; no SQL text is stored.
 */
package app.manta;

import app.db.PassEntity;
import gb.c_2;
import mu.l_2;

public final class InsertPassQuery implements l_2 {

    public final MantaPassDaoImpl dao;
    public final PassEntity passEntity;

    public InsertPassQuery(MantaPassDaoImpl dao, PassEntity passEntity) {
        this.dao = dao;
        this.passEntity = passEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        return MantaPassDaoImpl.executeInsertPass(this.dao, this.passEntity, (c_2) obj);
    }

}
