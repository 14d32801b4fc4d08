/*
 * Abstract cell model whose own logic derives two values from subclass getters. getCellLocation
 * builds a PLMN from getMcc and getMnc. getCellInfo picks a band lookup by getTechnology and feeds
 * it the channel from getFrequency plus the MCC as a decimal string. A subclass therefore changes
 * band and PLMN results only by what those getters return. Nearly every other method hands
 * straight to an interface default, and WhenMappings keeps an ordinal table for switches on
 * Technology.
 */
package cell;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.Network2;
import app.model.Operator;
import app.model.Plmn;
import app.model2.BandDetails;
import app.model2.BandInfo;
import bandmapping.BandDetailsMapper;
import bands.BandLookup;
import bands.DetailedBandLookup;
import bands.ExtendedBandLookup;
import bands.RegionalBandLookup;
import bands.SimpleBandLookup;
import cell3.Meta3G;
import cell3.Meta4G;
import cell3.Meta5G;
import cz.lorrolin.netmonster.model.Technology;
import geo.GeoPoint;

/**
 * Most members forward to the Cell3 and CellIdentity2 defaults; subclasses supply the operator,
 * mcc and mnc, and withState.
 */
@StabilityInferred(parameters = 1)
public abstract class CellInfoBase implements Cell3, CellIdentity2 {
    public static final int SLOT_FLAGS = 0;

    public CellInfoBase() {
    }

    /**
     * Each Interface.super call runs the named interface's default body, so these overrides behave
     * exactly like the defaults unless a subclass overrides them again.
     */
    @Override // cell.CellIdentity2
    @Nullable
    public Meta4G getCellIdentity() {
        return CellIdentity2.super.getCellIdentity();
    }

    @Override // cell.Cell3
    public boolean isRegistered() {
        return Cell3.super.isRegistered();
    }

    @Override // cell.CellIdentity2
    @Nullable
    public Long getCellIdLong() {
        return CellIdentity2.super.getCellIdLong();
    }

    @Override // cell.Cell3
    public boolean isCellular() {
        return Cell3.super.isCellular();
    }

    @Override // cell.CellIdentity2
    @kotlin.Deprecated(message = "Use with bracketing param")
    @Nullable
    public String formatWithBrackets(@Nullable Integer paramInteger) {
        return CellIdentity2.super.formatWithBrackets(paramInteger);
    }

    @Override // cell.CellIdentity2
    @Nullable
    public String formatCell(@Nullable Integer paramInteger, boolean paramBoolean) {
        return CellIdentity2.super.formatCell(paramInteger, paramBoolean);
    }

    /**
     * Built only from mcc and mnc, either of which may be null; Network2.Companion.ofIntegers
     * gives null unless both are valid.
     */
    @Override
    @Nullable
    public Plmn getCellLocation() {
        return Network2.Companion.ofIntegers(getMcc(), getMnc());
    }

    @Override // cell.CellIdentity2
    @Nullable
    public Long getCid() {
        return CellIdentity2.super.getCid();
    }

    @Override // cell.Cell3
    @NotNull
    public String getDisplayName() {
        return Cell3.super.getDisplayName();
    }

    @Override // cell.Cell3
    @Nullable
    public String getOperatorName() {
        return Cell3.super.getOperatorName();
    }

    @Override // cell.CellIdentity2
    @Nullable
    public Long getValueAt(int paramInt) {
        return CellIdentity2.super.getValueAt(paramInt);
    }

    @Override // cell.CellIdentity2
    @Nullable
    public Long getPci() {
        return CellIdentity2.super.getPci();
    }

    // Looks up the band info for the cell's channel, depending on the technology
    @Override
    @Nullable
    public BandInfo getCellInfo() {
        // A null channel returns null before the technology is read.
        Long cid = getFrequency();
        if (cid != null) {
            // Narrowing to int keeps only the low 32 bits of the channel; for example 6300L stays
            // 6300, while a value above Integer.MAX_VALUE wraps around.
            int cidValue = (int) cid.longValue();
            // A null technology would make the switch below throw NullPointerException instead of
            // returning null.
            Technology technology = getTechnology();
            // CDMA and UNKNOWN have no band table and return null.
            switch (technology) {
                case GSM: {
                    // The MCC is passed as its decimal string, so 230 becomes "230"; a null MCC is
                    // passed on as null.
                    Integer code = getMcc();
                    return BandLookup.INSTANCE.find(cidValue, code != null ? String.valueOf(code.intValue()) : null);
                }
                case UMTS:
                    // The UMTS lookup takes the channel alone, so the MCC does not affect the
                    // result.
                    return SimpleBandLookup.INSTANCE.find(cidValue);
                case LTE: {
                    Integer code = getMcc();
                    return RegionalBandLookup.INSTANCE.find(cidValue, code != null ? String.valueOf(code.intValue()) : null);
                }
                case NR: {
                    Integer code = getMcc();
                    // NR takes two steps: DetailedBandLookup yields BandDetails with null as its
                    // second argument, then BandDetailsMapper turns that into BandInfo using the
                    // MCC string, read from getMcc a second time.
                    BandDetails details = DetailedBandLookup.INSTANCE.find(cidValue, null,
                            code != null ? String.valueOf(code.intValue()) : null);
                    Integer mappedCode = getMcc();
                    return BandDetailsMapper.toBandInfo(details,
                            mappedCode != null ? String.valueOf(mappedCode.intValue()) : null);
                }
                case TDSCDMA: {
                    Integer code = getMcc();
                    return ExtendedBandLookup.INSTANCE.find(cidValue, code != null ? String.valueOf(code.intValue()) : null);
                }
                // Technologies with no case here leave the switch and reach the same final null
                // return as a null channel.
                default:
                    break;
            }
        }
        return null;
    }

    @Override // cell.CellIdentity2
    @Nullable
    public Meta5G getCellSignal(int paramInt) {
        return CellIdentity2.super.getCellSignal(paramInt);
    }

    @Override // cell.CellIdentity2
    @Nullable
    public Long getTac() {
        return CellIdentity2.super.getTac();
    }

    @Override // cell.CellIdentity2
    @Nullable
    public Long getFrequency(int paramInt) {
        return CellIdentity2.super.getFrequency(paramInt);
    }

    @Override // cell.Cell3
    public boolean isDataAvailable() {
        return Cell3.super.isDataAvailable();
    }

    @Override // cell.CellIdentity2
    @Nullable
    public Long getRawCode() {
        return CellIdentity2.super.getRawCode();
    }

    @Override // cell.Cell3
    @Nullable
    public GeoPoint getCellSite() {
        return Cell3.super.getCellSite();
    }

    @Override // cell.CellIdentity2
    @Nullable
    public Meta3G getCellRegistration() {
        return CellIdentity2.super.getCellRegistration();
    }

    @Nullable
    public abstract Operator getOperator();

    /**
     * The MCC feeds both getCellLocation and every region-aware band lookup in getCellInfo; null
     * is allowed and arrives at the lookups as a null string.
     */
    @Nullable
    public abstract Integer getMcc();

    @Nullable
    public abstract Integer getMnc();

    /**
     * Returns a CellInfoBase for the given operator, which may be null; the result is declared
     * non-null.
     */
    @NotNull
    public abstract CellInfoBase withState(@Nullable Operator operator);

    /**
     * Behaves like the no-argument constructor; the int argument is ignored.
     */
    public CellInfoBase(int unused) {
    }

    // Ordinal mapping of the technologies used by switches
    public static final class WhenMappings {
        /**
         * Indexed by Technology ordinal: GSM, UMTS, LTE, NR and TDSCDMA hold 1 to 5 in that order,
         * and every other slot keeps 0.
         */
        public static final int[] $SwitchMap$cz$lorrolin$netmonster$model$Technology;

        static {
            // Sized from values() when the class initialises, so the table has a slot for every
            // constant present at run time.
            int[] mapping = new int[Technology.values().length];
            // Each assignment has its own try, so a constant missing from Technology at run time
            // (NoSuchFieldError) leaves only its own slot at 0 and the others still fill.
            try {
                mapping[Technology.GSM.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[Technology.UMTS.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[Technology.LTE.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[Technology.NR.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[Technology.TDSCDMA.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            $SwitchMap$cz$lorrolin$netmonster$model$Technology = mapping;
        }
    }
}
