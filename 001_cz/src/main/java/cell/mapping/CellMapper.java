/*
 * Declares a single-method contract that turns an a value into a CellData.
 */
package cell.mapping;

import Y3.l;
import Y3.m;
import cz.lorrolin.netmonster.core.telephony.a;
import model.CellData;

public interface CellMapper {

    @m
    CellData map(@l a cell);
}
