/*
 * Base for cell types that supply a technology, an area code and a sector code, and that fill in
 * the shared Cell2 and CellIdentity2 behavior. Most methods simply forward to Cell2.DefaultImpls,
 * which calls back into this object's own getters, so overriding one getter in a subclass changes
 * every value derived from it. Two results are computed here. The cell code is built from the
 * sector and area codes. The carrier is found by narrowing the cell id to an int and querying a
 * carrier table chosen by the technology's ordinal.
 */
package cz.lorrolin.kotlin.model.cell;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import carrier.CarrierInfo;
import cellinfo.Details;
import cellinfo.Entry;
import cellinfo.Extras;
import cz.lorrolin.kotlin.geo.GeoPoint;
import cz.lorrolin.kotlin.model.CellCode;
import cz.lorrolin.kotlin.model.CellCodes;
import cz.lorrolin.netmonster.core.db.GsmCarrierTable;
import cz.lorrolin.netmonster.core.db.LteCarrierTable;
import cz.lorrolin.netmonster.core.db.NrCarrierTable;
import cz.lorrolin.netmonster.core.db.TdscdmaCarrierTable;
import cz.lorrolin.netmonster.core.db.UmtsCarrierTable;

public abstract class AbstractCell implements Cell2, CellIdentity2 {
    @Override
    @Nullable
    public CellCode getCode() {
        // The sector code goes first and the area code second to CellCodes.Companion.of; either
        // one may be null.
        return CellCodes.Companion.of(getSectorCode(), getAreaCode());
    }

    @Override
    public boolean isNameMissing() {
        // Java implementers do not inherit Kotlin interface default bodies, so every such method
        // here calls the static DefaultImpls version with this.
        return Cell2.DefaultImpls.isNameMissing(this);
    }

    @Override
    @Nullable
    public Long getCellId() {
        return Cell2.DefaultImpls.getCellId(this);
    }

    @Override
    @NotNull
    public String getSafeName() {
        return Cell2.DefaultImpls.getSafeName(this);
    }

    @Override
    @Nullable
    public Long computeNodeId(int value) {
        return Cell2.DefaultImpls.computeNodeId(this, value);
    }

    @Override
    @Nullable
    public Long getUnitId() {
        return Cell2.DefaultImpls.getUnitId(this);
    }

    @Override
    @Nullable
    public Entry getEntry(int value) {
        return Cell2.DefaultImpls.getEntry(this, value);
    }

    @Override
    @Nullable
    public Long getGlobalId() {
        return Cell2.DefaultImpls.getGlobalId(this);
    }

    @Override
    @Nullable
    public Long getNodeId() {
        return Cell2.DefaultImpls.getNodeId(this);
    }

    @Nullable
    public abstract Integer getAreaCode();

    @Override
    @Nullable
    public CarrierInfo getCarrier() {
        CarrierInfo carrier = null;
        Long cellId = getCellId();
        // A null cell id skips every table and returns null.
        if (cellId != null) {
            // The narrowing cast keeps only the low 32 bits, so an id above Integer.MAX_VALUE,
            // such as 4294967297, becomes 1.
            int id = (int) cellId.longValue();
            // cases are ordinals of the cell's technology
            switch (getTechnology().ordinal()) {
                // Ordinal 0 queries GsmCarrierTable with the sector code as a decimal string, or
                // with null when there is no sector code.
                case 0: {
                    GsmCarrierTable table = GsmCarrierTable.instance;
                    Integer sectorCode = getSectorCode();
                    carrier = table.find(id, sectorCode != null ? sectorCode.toString() : null);
                    break;
                }
                case 1:
                    carrier = UmtsCarrierTable.instance.find(id);
                    break;
                case 2:
                    // The $default helper with mask 2 leaves the second parameter at its Kotlin
                    // default, so only the id is supplied.
                    carrier = LteCarrierTable.find$default(LteCarrierTable.instance, id, null, 2, null);
                    break;
                case 3:
                    carrier = NrCarrierTable.find$default(NrCarrierTable.instance, id, null, 2, null);
                    break;
                // Ordinal 6 queries TdscdmaCarrierTable the same way as ordinal 0, passing the
                // sector code as text.
                case 6: {
                    TdscdmaCarrierTable table = TdscdmaCarrierTable.instance;
                    Integer sectorCode = getSectorCode();
                    carrier = table.find(id, sectorCode != null ? sectorCode.toString() : null);
                    break;
                }
                // Ordinals 4 and 5, and any ordinal above 6, have no table and give null.
                default:
                    break;
            }
        }
        return carrier;
    }

    @Nullable
    public abstract Integer getSectorCode();

    @Override
    @Nullable
    public String getOperatorCode() {
        return Cell2.DefaultImpls.getOperatorCode(this);
    }

    @Override
    @Nullable
    public Long computeId(int value) {
        return Cell2.DefaultImpls.computeId(this, value);
    }

    @Override
    public boolean hasSparkleName() {
        return Cell2.DefaultImpls.hasSparkleName(this);
    }

    @Override
    public boolean hasLocation() {
        return Cell2.DefaultImpls.hasLocation(this);
    }

    @Override
    @Nullable
    public Details getDetails() {
        return Cell2.DefaultImpls.getDetails(this);
    }

    @Override
    @Nullable
    public GeoPoint getLocation() {
        return Cell2.DefaultImpls.getLocation(this);
    }

    @Override
    @Nullable
    public String formatCode(@Nullable Integer code) {
        return Cell2.DefaultImpls.formatCode(this, code);
    }

    @Override
    @Nullable
    public Extras getExtras() {
        return Cell2.DefaultImpls.getExtras(this);
    }

    @Override
    @Nullable
    public Long getLocalId() {
        return Cell2.DefaultImpls.getLocalId(this);
    }
}
