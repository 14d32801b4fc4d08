/*
 * Turns the platform's cell list from TelephonyManager.getAllCellInfo() into the app's Cell model,
 * split into serving cells and neighbour cells. Both public methods fetch a fresh list, drop
 * entries in place with complementary filters, then convert each survivor through processCell,
 * which dispatches to one converter per radio technology. A GSM entry counts as serving only at
 * position 0 or when registered, while other technologies use isMainCell. The converters fill
 * missing operator codes from the network operator string, and they read hidden signal fields by
 * reflection on older API levels. The only state is a lazily cached device check used when
 * correcting the LTE operator.
 */
package cz.lorrolin.netmonster.core.provider;

import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import cz.lorrolin.netmonster.core.MccMncHelper;
import cz.lorrolin.netmonster.core.Reflection;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.MccMnc;
import cz.lorrolin.netmonster.model.Signal;
import cz.lorrolin.netmonster.model.Technology;
import cz.lorrolin.netmonster.utils.CoreUtils;
import cz.lorrolin.netmonster.utils.SignalUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CellProviderNew extends CellProvider {

    /**
     * Tri-state cache for reportsWrongOperatorInSharing. Null means not yet computed, and
     * Build.PRODUCT is fixed, so the check runs once per instance.
     */
    private Boolean mReportsWrongOperatorInLte = null;

    public CellProviderNew(@NonNull TelephonyManager telephonyManager) {
        super(telephonyManager);
    }

    /**
     * @return Cells connected right now ignoring neighbouring cells
     */
    @Override
    public ArrayList<Cell> getServingCells() {
        // Entries are removed from this returned list in place through Iterator.remove, so the
        // list must support removal.
        List<CellInfo> neighboring = getTelephonyManager().getAllCellInfo();
        if (neighboring == null || neighboring.isEmpty()) {
            return new ArrayList<>();
        } else {
            // Main GSM cell is identified by being on position 0 in returned array,
            // other cells are kept when they look like main cells or are registered
            // -> filter out rubbish and also GSM cells we don't need

             int i = 0;
             // The index is incremented in the loop header even after a removal, so i is the
             // position in the original list. For example, [GSM, unregistered GSM, LTE with valid
             // CI and TAC] keeps entries 0 and 2.
             for (Iterator<CellInfo> iterator = neighboring.iterator(); iterator.hasNext(); i++) {
                CellInfo next = iterator.next();
                if (next instanceof CellInfoGsm) {
                    if (i != 0 && !next.isRegistered()) {
                        // Filter me, not the first GSM cell though
                        iterator.remove();
                    }
                } else if (!isMainCell(next)) {
                    if (!next.isRegistered()) {
                        iterator.remove();
                    }
                }
            }

            ArrayList<Cell> processed = new ArrayList<>();
            for (CellInfo info : neighboring) {
                Cell res = processCell(info);
                // Drops entries that processCell cannot convert (null), entries whose operator
                // code is invalid, and entries whose CID is either of the two listed placeholder
                // values.
                if (res != null
                        && res.getNetworkCode().isValid()
                        && res.getCid() != Integer.MAX_VALUE
                        && res.getCid() != 65535L) {
                    // If one of those values is wrong this is fake cell,
                    // don't return this Cell
                    processed.add(res);
                }
            }
            return processed;
        }
    }

    /**
     * Always use nearby cells from {@link TelephonyManager} cause {@link CellInfo#isRegistered()} is
     * buggy on some devices
     *
     * @return List of nearby cells
     */
    @Override
    public ArrayList<Cell> getNearbyCells() {
        List<CellInfo> neighbours = getTelephonyManager().getAllCellInfo();
        if (neighbours == null || neighbours.isEmpty()) {
            return new ArrayList<>();
        } else {
            int i = 0;
            // Mirrors getServingCells: GSM at position 0 or registered is removed. Non-GSM entries
            // are removed only when isMainCell is true, without a registration check, so a
            // registered non-GSM cell that fails isMainCell is returned by both methods.
            for (Iterator<CellInfo> iterator = neighbours.iterator(); iterator.hasNext(); i++) {
                CellInfo next = iterator.next();
                if (next instanceof CellInfoGsm) {
                    // See ::getServingCells for explanation about fake cells
                    if (i == 0 || next.isRegistered()) {
                        iterator.remove();
                    }
                } else {
                    if (isMainCell(next)) {
                        iterator.remove();
                    }
                }
            }

            ArrayList<Cell> processed = new ArrayList<>();
            for (CellInfo info : neighbours) {
                Cell cell = processCell(info);
                if (cell == null) {
                    // Unsupported technology
                    continue;
                }
                cell.setIsNeighbour(true);

                // Applies only to GSM, and only below Android N or when CoreUtils reports the
                // Android 7 features disabled. On those paths ARFCN and BSIC are not set, so a CID
                // that CoreUtils.isGsmCid rejects leaves nothing useful.
                if (cell.getTechnology() == Technology.GSM
                        && ((Build.VERSION.SDK_INT < Build.VERSION_CODES.N || CoreUtils.areAndroid7FeaturesDisabled())
                            && !CoreUtils.isGsmCid((int) cell.getCid()))
                ) {
                    // GSM cell without any info, this is just useless data
                    continue;
                } else if (cell.getCid() == Integer.MAX_VALUE && cell.getCode() == Integer.MAX_VALUE
                        && cell.getFrequency() == Integer.MAX_VALUE && !cell.getSignal().isRsrpValid()) {
                    // Some phones report neighbouring cells with all identity values set
                    // to Integer.MAX_VALUE.
                    //
                    // If RSRP <> INVALID data can be valid with RSSI or RSRQ
                    continue;
                }

                processed.add(cell);
            }

            return processed;
        }
    }

    /**
     * Decides whether given cell is a serving (main) cell.
     * <p>
     * Method rules are:
     * 1) GSM is never treated as main cell here, callers handle it by position
     * 2) WCDMA and LTE serving cells have valid CID and area code
     * 3) CDMA serving cell is the registered one
     *
     * @param feedback {@link CellInfo} from {@link TelephonyManager#getAllCellInfo()}
     */
    private boolean isMainCell(CellInfo feedback) {
        if (feedback instanceof CellInfoGsm) {
            // See ::getServingCells for explanation about fake cells
            return false;
        } else if (feedback instanceof CellInfoWcdma) {
            CellInfoWcdma cell = (CellInfoWcdma) feedback;
            // WCDMA counts as main only when both CID and LAC pass the CoreUtils validity checks.
            // Neighbours typically lack one of them.
            return CoreUtils.isCidValid(cell.getCellIdentity().getCid())
                    && CoreUtils.isAreaValid(cell.getCellIdentity().getLac());
        } else if (feedback instanceof CellInfoLte) {
            CellInfoLte cell = (CellInfoLte) feedback;
            return CoreUtils.isCidValid(cell.getCellIdentity().getCi())
                    && CoreUtils.isAreaValid(cell.getCellIdentity().getTac());
        } else if (feedback instanceof CellInfoCdma) {
            // CDMA has no identity test here, so only the platform's registered flag decides.
            return feedback.isRegistered();
        }
        return false;
    }

    /**
     * Returns null for any CellInfo subclass not listed, and both public methods skip such
     * entries.
     */
    private Cell processCell(CellInfo feedback) {
        Cell cell = null;
        if (feedback instanceof CellInfoGsm) {
            CellInfoGsm cGsm = (CellInfoGsm) feedback;
            cell = processCellGsm(cGsm.getCellIdentity(), cGsm.getCellSignalStrength());
        } else if (feedback instanceof CellInfoWcdma) {
            CellInfoWcdma cWcdma = (CellInfoWcdma) feedback;
            cell = processCellWcdma(cWcdma.getCellIdentity(), cWcdma.getCellSignalStrength());
        } else if (feedback instanceof CellInfoLte) {
            CellInfoLte cLte = (CellInfoLte) feedback;
            cell = processCellLte(cLte.getCellIdentity(), cLte.getCellSignalStrength());
        } else if (feedback instanceof CellInfoCdma) {
            CellInfoCdma cCdma = (CellInfoCdma) feedback;
            cell = processCellCdma(cCdma.getCellIdentity(), cCdma.getCellSignalStrength());
        }
        return cell;
    }

    @NonNull
    private Cell processCellGsm(CellIdentityGsm identityGsm, CellSignalStrengthGsm signalGsm) {
        // If the cell's own MCC/MNC does not parse as valid, the operator from
        // TelephonyManager.getNetworkOperator() is used instead.
        MccMnc code = MccMncHelper.parse(identityGsm.getMcc(), identityGsm.getMnc());
        if (!code.isValid()) {
            code = getNetworkOperator();
        }

        Cell cell = new Cell()
                .setTechnology(Technology.GSM)
                .setCid(identityGsm.getCid())
                .setAreaCode(identityGsm.getLac())
                .setNetworkCode(code);

        // ARFCN and BSIC getters exist from API 24, so on older devices frequency and code keep
        // the Cell defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cell.setFrequency(identityGsm.getArfcn());
            cell.setCode(identityGsm.getBsic());
        }

        Signal signal = new Signal().setMain(signalGsm.getDbm());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            signal.setTa(signalGsm.getTimingAdvance());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Timing advance is not public here, read both possible hidden fields
            int ta = Math.min((int) Reflection.get("mTa", signalGsm), (int) Reflection.get("mTimingAdvance", signalGsm));
            signal.setTa(ta);
        }
        cell.setSignal(signal);
        return cell;
    }

    @NonNull
    private Cell processCellWcdma(CellIdentityWcdma identityWcdma, CellSignalStrengthWcdma signalWcdma) {
        MccMnc code = MccMncHelper.parse(identityWcdma.getMcc(), identityWcdma.getMnc());
        if (!code.isValid()) {
            code = getNetworkOperator();
        }

        Cell cell = new Cell()
                .setTechnology(Technology.UMTS)
                .setCid(identityWcdma.getCid())
                .setAreaCode(identityWcdma.getLac())
                .setCode(identityWcdma.getPsc())
                .setNetworkCode(code);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cell.setFrequency(identityWcdma.getUarfcn());
        }

        // Converts ASU to dBm with dBm = 2 * ASU - 113. For example, ASU 20 gives -73. This
        // converted value is compared with the platform's getDbm() value.
        int lvlA = signalWcdma.getAsuLevel() * 2 - 113;
        int lvlB = signalWcdma.getDbm();

        Signal signal = new Signal();
        if (lvlA == lvlB) {
            signal.setMain(lvlA);
        } else if (SignalUtils.isMainValid(lvlA) && SignalUtils.isMainValid(lvlB) || SignalUtils.isMainValid(lvlA)) {
            signal.setMain(lvlA);
        } else {
            signal.setMain(lvlB);
        }
        cell.setSignal(signal);
        return cell;
    }

    @NonNull
    private Cell processCellLte(CellIdentityLte identityLte, CellSignalStrengthLte signalLte) {
        MccMnc code = MccMncHelper.parse(identityLte.getMcc(), identityLte.getMnc());
        // The network operator is parsed every time, even when the LTE identity already carries a
        // usable code.
        MccMnc code2 = getNetworkOperator();

        // The code is replaced by the network operator in two cases. The first is MCC 230 with MNC
        // 2 or missing, on a product listed in reportsWrongOperatorInSharing. The second is MNC
        // missing (Integer.MAX_VALUE) on any device. Both cases require the network operator to be
        // valid, so a parsed MNC of MAX_VALUE with operator valid always takes the operator.
        if (((code.getMcc() == 230 && (code.getMnc() == 2 || code.getMnc() == Integer.MAX_VALUE)
                && reportsWrongOperatorInSharing() && code2.isValid())
                || code.getMnc() == Integer.MAX_VALUE && code2.isValid())) {
            // Fix of broken Czech's MNO's in sharing and fix of chipsets
            // which won't provide MNC at all and we think it's "Unknown"
            code = code2;
        }

        Signal signal = new Signal();
        // The main LTE signal value is always read through reflection from the hidden
        // mSignalStrength field, on every API level.
        signal.setMainLte((int) Reflection.get("mSignalStrength", signalLte));

        // From API 26 the public getters are used. Below that, the same values come from hidden
        // fields through Reflection, cast to int.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            signal
                    .setRsrp(signalLte.getRsrp())
                    .setRsrq(signalLte.getRsrq())
                    .setSnr(signalLte.getRssnr())
                    .setCqi(signalLte.getCqi())
                    .setTa(signalLte.getTimingAdvance());
        } else {
            signal
                    .setRsrp((int) Reflection.get("mRsrp", signalLte))
                    .setRsrq((int) Reflection.get("mRsrq", signalLte))
                    .setSnr((int) Reflection.get("mRssnr", signalLte))
                    .setCqi((int) Reflection.get("mCqi", signalLte))
                    .setTa((int) Reflection.get("mTimingAdvance", signalLte));
        }

        Cell cell = new Cell()
                .setTechnology(Technology.LTE)
                .setNetwork(TelephonyManager.NETWORK_TYPE_LTE)
                .setCid(identityLte.getCi())
                .setAreaCode(identityLte.getTac())
                .setCode(identityLte.getPci())
                .setNetworkCode(code)
                .setSignal(signal);

        // EARFCN is available from API 24 and bandwidth from API 28. On lower levels these Cell
        // fields are left unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cell.setFrequency(identityLte.getEarfcn());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cell.setBandwidth(identityLte.getBandwidth());
        }
        return cell;
    }

    /**
     * Some chipsets and OEMs report remote operator (MNC) as local in LTE which can be fixed with this
     *
     * @return true if current OEM has this bug in firmware
     */
    private boolean reportsWrongOperatorInSharing() {
        // Computed on first call by matching Build.PRODUCT, case-insensitively, against the listed
        // product names. The result is then reused.
        if (mReportsWrongOperatorInLte == null) {
            mReportsWrongOperatorInLte = anyProductOf(
                    "hero2ltexx",
                    "dream2ltexx",
                    "star2ltexx",
                    "G8141",
                    "taimen",
                    "OnePlus5T",
                    "OnePlus6T"
            );
        }

        return mReportsWrongOperatorInLte;
    }


    @NonNull
    private Cell processCellCdma(CellIdentityCdma identityCdma, CellSignalStrengthCdma signalCdma) {
        // CDMA reuses the generic Cell fields: base station ID becomes CID, system ID becomes
        // code, and network ID is parsed as the MNC with MCC 0. Latitude and longitude are
        // converted by CoreUtils.convertToCoordinate.
        Cell cell = new Cell()
                .setTechnology(Technology.CDMA)
                .setCid(identityCdma.getBasestationId())
                .setCode(identityCdma.getSystemId())
                .setLatitude(CoreUtils.convertToCoordinate(identityCdma.getLatitude()))
                .setLongitude(CoreUtils.convertToCoordinate(identityCdma.getLongitude()))
                .setNetworkCode(MccMncHelper.parse(0, identityCdma.getNetworkId()));

        // The main signal is the CDMA dBm, and EV-DO SNR is stored in the same snr field that LTE
        // uses for RSSNR.
        cell.setSignal(new Signal()
                .setMain(signalCdma.getCdmaDbm())
                .setCdmaEcio(signalCdma.getCdmaEcio())
                .setEvdoEcio(signalCdma.getEvdoEcio())
                .setSnr(signalCdma.getEvdoSnr()));
        return cell;
    }

    @NonNull
    private MccMnc getNetworkOperator() {
        // Parses the operator string reported by TelephonyManager. It serves as the fallback
        // MCC/MNC for GSM, WCDMA and LTE cells.
        return MccMncHelper.parse(getTelephonyManager().getNetworkOperator());
    }

}
