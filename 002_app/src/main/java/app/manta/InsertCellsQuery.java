/*
 * Holds a MeasurementEntity and the dao so invoke can write it through
 * CellDaoImpl.insertMeasurementImpl with the c_2-cast argument; no SQL text is stored.
 */
package app.manta;

import app.db.MeasurementEntity;
import gb.c_2;
import mu.l_2;

public final class InsertCellsQuery implements l_2 {

    public final CellDaoImpl dao;
    public final MeasurementEntity measurementEntity;

    public InsertCellsQuery(CellDaoImpl dao, MeasurementEntity measurementEntity) {
        this.dao = dao;
        this.measurementEntity = measurementEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        return CellDaoImpl.insertMeasurementImpl(this.dao, this.measurementEntity, (c_2) obj);
    }

}
