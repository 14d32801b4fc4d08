package cz.lorrolin.netmonster.core.provider;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mediatek.telephony.TelephonyManagerEx;

import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.core.MccMncHelper;
import cz.lorrolin.netmonster.core.Reflection;
import cz.lorrolin.netmonster.core.signal.SignalListener;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.MccMnc;
import cz.lorrolin.netmonster.model.Signal;
import cz.lorrolin.netmonster.model.Technology;
import cz.lorrolin.netmonster.utils.CoreUtils;
import cz.lorrolin.netmonster.utils.enumerations.NetworkType;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Old cell API
 * <p>
 * Each time a serving cell or signal strength changes we'll be notified and update our
 * internal variables with this new data, when the client then asks for cell info,
 * we'll send last values we know
 */
public class CellProviderOld extends CellProvider {

    /**
     * One slot per Position constant (0..3). Every array below is indexed by those constants, so
     * adding a Position means raising this count.
     */
    private static final int SOURCES_COUNT = 4;

    private SignalListener[] mListeners;
    private CellLocation[] mCells;
    private SignalStrength[] mSignals;
    private MccMnc mOperator;
    private TelephonyManagerEx mMtk;

    public CellProviderOld(@NonNull TelephonyManager telephonyManager, @Nullable TelephonyManagerEx mtk) {
        super(telephonyManager);
        mMtk = mtk;
        mCells = new CellLocation[SOURCES_COUNT];
        mSignals = new SignalStrength[SOURCES_COUNT];
        mListeners = new SignalListener[SOURCES_COUNT];

        // The two SIM listeners are bound to slots 0 and 1. ORIGINAL and MEDIATEK get no slot.
        mListeners[Position.SIM_1] = new SignalListener(this, Position.SIM_1, 0);
        mListeners[Position.SIM_2] = new SignalListener(this, Position.SIM_2, 1);
        mListeners[Position.ORIGINAL] = new SignalListener(this, Position.ORIGINAL);
        mListeners[Position.MEDIATEK] = new SignalListener(this, Position.MEDIATEK);

        // The initial operator comes from the default network. getServingCells and the CDMA path
        // overwrite it later.
        mOperator = MccMncHelper.parse(getTelephonyManager().getNetworkOperator());
    }

    public void start() {
        // Register for cell and signal changes
        getTelephonyManager().listen(mListeners[Position.SIM_1], PhoneStateListener.LISTEN_CELL_LOCATION | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        getTelephonyManager().listen(mListeners[Position.SIM_2], PhoneStateListener.LISTEN_CELL_LOCATION | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        getTelephonyManager().listen(mListeners[Position.ORIGINAL], PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

        // MTK
        try {
            // The MediaTek listener only tracks signal strength, and processCellsMediatek pairs
            // its value with the second SIM. The catch also covers a null mMtk, which the
            // constructor accepts.
            mMtk.listen(mListeners[Position.MEDIATEK], PhoneStateListener.LISTEN_SIGNAL_STRENGTHS, 1);
        } catch (Throwable e) {
            // Ignore missing TMex implementation.
        }
    }

    public void stop() {
        // Unregister
        getTelephonyManager().listen(mListeners[Position.SIM_1], PhoneStateListener.LISTEN_NONE);
        getTelephonyManager().listen(mListeners[Position.SIM_2], PhoneStateListener.LISTEN_NONE);
        getTelephonyManager().listen(mListeners[Position.ORIGINAL], PhoneStateListener.LISTEN_NONE);

        // MTK
        try {
            // This must unregister the same listener objects that start() registered, mirroring
            // each listen call with LISTEN_NONE.
            mMtk.listen(mListeners[Position.MEDIATEK], PhoneStateListener.LISTEN_NONE, 1);
        } catch (Throwable e) {
            // Ignore missing TMex implementation.
        }
    }

    @Override
    public ArrayList<Cell> getServingCells() {
        ArrayList<Cell> cells = new ArrayList<>();

        // Excluded devices always get an empty list.
        if (!isEnabled()) {
            return cells;
        }

        if (mMtk != null) {
            cells = processCellsMediatek(cells);
            // The MediaTek result wins whenever it yields at least one cell. The generic path runs
            // only when it is empty.
            if (!cells.isEmpty()) return cells;
        }

        // Two distinct locations count as dual SIM. Equal locations fall through to the
        // single-cell path, so one cell is not reported twice.
        if (getCell(Position.SIM_1) != null && getCell(Position.SIM_2) != null && !getCell(Position.SIM_1).equals(getCell(Position.SIM_2))) {
            // We have dual-sim => we have to split signals to each cell

            // Fetch all signals
            Set<SignalStrength> unusedSignals = getAllValidSignals();

            // Dual, try to split them
            CellLocation primaryCellOperator = getCell(Position.SIM_1);
            CellLocation secondaryCellOperator = getCell(Position.SIM_2);

            // checkCode is true here, so a GSM-shaped cell id blocks LTE detection. The
            // single-cell path below passes false.
            Cell processed = processCellOldApi(primaryCellOperator, getNetworkOperator(0), getSignalForCell(primaryCellOperator, unusedSignals), getNetworkType(0), true);

            if (processed != null) {
                cells.add(processed);
            }

            processed = processCellOldApi(secondaryCellOperator, getNetworkOperator(1), getSignalForCell(secondaryCellOperator, unusedSignals), getNetworkType(1), true);

            if (processed != null) {
                cells.add(processed);
            }

        }

        // This also runs when the dual path produced one cell or none. A valid default cell then
        // replaces it. Otherwise the lone dual cell is kept and its operator remembered.
        if (cells.size() <= 1) {
            // One cell or less, this is a classic approach
            MccMnc operatorCode = MccMncHelper.parse(getTelephonyManager().getNetworkOperator());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && isFeatureSupported()) {
                List<MccMnc> operators = getAllSimOperators();
                // On listed devices the default operator is swapped for another active SIM's. With
                // SIMs A and B and default A, A is removed and B is used. With both SIMs on A, one
                // copy remains, so A stays. getAllSimOperators returns a fresh list, so removing
                // from it has only local effect.
                if (operators.size() > 1 && operators.contains(operatorCode)) {
                    operators.remove(operatorCode);
                    operatorCode = operators.get(0);
                }
            }

            // There is one cell, let's report it.
            final Cell processed = processCellOldApi(getTelephonyManager().getCellLocation(), operatorCode, getSignalStrength(), getTelephonyManager().getNetworkType(), false);
            if (processed != null) {
                cells.clear();
                cells.add(processed);
                mOperator = operatorCode;
            } else if (cells.size() == 1) {
                mOperator = cells.get(0).getNetworkCode();
            }

        }

        return cells;
    }

    @Override
    public ArrayList<Cell> getNearbyCells() {
        if (mMtk != null) {
            // Slot 1 neighbours are appended after slot 0, and each slot uses its own operator
            // code.
            final ArrayList<Cell> neighbours = neighbouringCellsOldApi(MccMncHelper.parse(mMtk.getNetworkOperator(0)), mMtk.getNeighboringCellInfo(0));
            neighbours.addAll(neighbouringCellsOldApi(MccMncHelper.parse(mMtk.getNetworkOperator(1)), mMtk.getNeighboringCellInfo(1)));
            if (!neighbours.isEmpty()) return neighbours;
        }

        MccMnc operatorCode = MccMncHelper.parse(getTelephonyManager().getNetworkOperator());
        // This is the same operator swap as in getServingCells, so neighbours carry the same code
        // as the serving cell.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && isFeatureSupported()) {
            List<MccMnc> operators = getAllSimOperators();
            if (operators.size() > 1 && operators.contains(operatorCode)) {
                operators.remove(operatorCode);
                operatorCode = operators.get(0);
            }
        }
        return neighbouringCellsOldApi(operatorCode, getTelephonyManager().getNeighboringCellInfo());
    }

    private ArrayList<Cell> neighbouringCellsOldApi(MccMnc operatorCode, List<NeighboringCellInfo> neighboringCellInfos) {
        final ArrayList<Cell> neighbours = new ArrayList<>();
        if (!isEnabled()) {
            return neighbours;
        }
        if (neighboringCellInfos != null) {
            for (final NeighboringCellInfo info : neighboringCellInfos) {
                Cell cell = new Cell()
                        .setNetworkCode(operatorCode)
                        .setCid(info.getCid())
                        .setAreaCode(info.getLac())
                        .setCode(info.getPsc())
                        .setIsNeighbour(true)
                        .setTechnology(NetworkType.getType(info.getNetworkType()));

                // Fill signal
                cell.setSignal(new Signal().setMain(info.getRssi()));

                // Drop cells with invalid cell id unless they have a valid code and are not GSM
                if ((cell.getCid() != 65535L && cell.getCid() != 2147483647L) || (cell.isCodeValid() && cell.getTechnology() != Technology.GSM)) {
                    neighbours.add(cell);
                }

            }
        }
        return neighbours;
    }

    /**
     * Processes a {@link CellLocation} object according to its type
     *
     * @param location object, might be null
     * @param simOperator SIM card attached to the cell, might be null (then the lookup fails)
     * @param signal Signal we use
     * @param networkType See {@link TelephonyManager} NETWORK_TYPE_ fields
     * @param checkCode (Applies for GSM cells) whether a GSM cell id prevents detection of LTE
     * @return converted cell
     */
    @Nullable
    private Cell processCellOldApi(CellLocation location, @Nullable MccMnc simOperator, @Nullable SignalStrength signal, int networkType, boolean checkCode) {
        // A null operator drops the cell even for CDMA, whose code comes from the location
        // instead. Location types other than GSM and CDMA also give null.
        if (location != null && simOperator != null) {
            if (location instanceof GsmCellLocation) {
                Cell cell = processCellBasedOnGsm((GsmCellLocation) location, simOperator, signal, networkType, checkCode);
                // A GSM cell is kept only when its cell id, area code and operator are all valid.
                return CoreUtils.isCidValid(cell.getCid()) && CoreUtils.isAreaValid(cell.getAreaCode()) && cell.getNetworkCode().isValid() ? cell : null;
            } else if (location instanceof CdmaCellLocation) {
                Cell cell = processCellBasedOnCdma((CdmaCellLocation) location, signal);
                return CoreUtils.isValidCdmaCell(cell) ? cell : null;
            }
        }
        return null;
    }

    /**
     * MTK based API
     *
     * @param cells Existing cells to append to
     * @return Cells
     */
    private ArrayList<Cell> processCellsMediatek(ArrayList<Cell> cells) {
        final CellLocation gsmSim1Loc = mMtk.getCellLocation(0);
        final CellLocation gsmSim2Loc = mMtk.getCellLocation(1);

        if (gsmSim1Loc != null && gsmSim2Loc != null) {
            // We read the signal from one source if cells overlaps
            if (gsmSim1Loc.equals(gsmSim2Loc)) {
                // Equal locations mean both slots share one cell. It is reported once, with the
                // slot 0 operator and the general signal.
                final Cell workingCell = processCellOldApi(gsmSim1Loc, MccMncHelper.parse(mMtk.getNetworkOperator(0)), getSignalStrength(), getNetworkTypeMtk(0), true);
                if (workingCell != null) {
                    cells.add(workingCell);
                }
            } else {
                final Cell workingCell1 = processCellOldApi(gsmSim1Loc, MccMncHelper.parse(mMtk.getNetworkOperator(0)), getSignalStrength(), getNetworkTypeMtk(0), true);
                if (workingCell1 != null) {
                    cells.add(workingCell1);
                }

                // The second slot reads the MediaTek listener signal and the first reads the
                // general one, so the two cells do not show the same values.
                final Cell workingCell2 = processCellOldApi(gsmSim2Loc, MccMncHelper.parse(mMtk.getNetworkOperator(1)), getSignal(Position.MEDIATEK), getNetworkTypeMtk(1), true);
                if (workingCell2 != null) {
                    cells.add(workingCell2);
                }
            }
        } else if (gsmSim1Loc != null) {
            final Cell workingCell1 = processCellOldApi(gsmSim1Loc, MccMncHelper.parse(mMtk.getNetworkOperator(0)), getSignalStrength(), getNetworkTypeMtk(0), true);
            if (workingCell1 != null) {
                cells.add(workingCell1);
            }
        } else if (gsmSim2Loc != null) {
            final Cell workingCell2 = processCellOldApi(gsmSim2Loc, MccMncHelper.parse(mMtk.getNetworkOperator(1)), getSignal(Position.MEDIATEK), getNetworkTypeMtk(1), true);
            if (workingCell2 != null) {
                cells.add(workingCell2);
            }
        }

        return cells;
    }

    /**
     * Returns all reported signals
     *
     * @return All tracked signals by this object
     */
    private Set<SignalStrength> getAllValidSignals() {
        // This is a set, so equal signals from several positions collapse into one entry. MEDIATEK
        // is not collected.
        Set<SignalStrength> strengths = new HashSet<>();
        if (getSignal(Position.SIM_1) != null) {
            strengths.add(getSignal(Position.SIM_1));
        }
        if (getSignal(Position.SIM_2) != null) {
            strengths.add(getSignal(Position.SIM_2));
        }
        if (getSignal(Position.ORIGINAL) != null) {
            strengths.add(getSignal(Position.ORIGINAL));
        }


        return strengths;
    }

    /**
     * Returns {@link MccMnc} network operator for given subscription Id
     * using hidden {@link TelephonyManager} methods
     *
     * @param subscriptionId Slot Id (ie. Primary/Secondary/...)
     * @return Code on success, null for failure
     */
    @Nullable
    public MccMnc getNetworkOperator(int subscriptionId) {
        // The names are tried in order. An empty result or an invalid parse moves on to the next
        // name, and any reflection failure is swallowed. The result is null only when both fail.
        // Callers pass a slot index (0 or 1).
        final String[] methods = {"getNetworkOperatorForSubscription", "getNetworkOperator"};
        MccMnc parsed;

        for (String methodName : methods) {
            try {
                Method m = getTelephonyManager().getClass().getDeclaredMethod(methodName, int.class);
                m.setAccessible(true);
                String result = (String) m.invoke(getTelephonyManager(), subscriptionId);

                if (TextUtils.isEmpty(result)) {
                    // We got null Object, let's try something else...
                    continue;
                }

                parsed = MccMncHelper.parse(result);

                if (parsed.isValid()) {
                    return parsed;
                }
            } catch (Throwable ignored) {

            }
        }

        return null;
    }

    /**
     * Reads network type using MTK
     *
     * @param subscriptionId Slot Id (ie. Primary/Secondary/...)
     * @return Result
     */
    private int getNetworkTypeMtk(int subscriptionId) {
        try {
            // Only SecurityException maps to NETWORK_TYPE_UNKNOWN. Other exceptions reach the
            // caller.
            return mMtk.getNetworkType(subscriptionId);
        } catch (SecurityException e) {
            return TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
    }

    /**
     * Returns the type of Network currently connected.
     *
     * @param subscriptionId Slot Id (ie. Primary/Secondary/...)
     * @return Network type, default network type if it cannot be read for the slot
     * @see TelephonyManager
     */
    public int getNetworkType(int subscriptionId) {
        try {
            Method m = getTelephonyManager().getClass().getDeclaredMethod("getNetworkType", int.class);
            m.setAccessible(true); //if security settings allow this
            // A missing method, a null result or a non-Integer result all end in the catch and
            // fall back to the default network type.
            Object result = m.invoke(getTelephonyManager(), subscriptionId);
            return (Integer) result;
        } catch (Throwable e) {
            return getTelephonyManager().getNetworkType();
        }
    }

    /**
     * Returns the first available signal.
     *
     * @return Signal or null
     */
    @Nullable
    public SignalStrength getSignalStrength() {
        // Priority is ORIGINAL, then SIM_1, then SIM_2. The result is null only when all three are
        // null. MEDIATEK is never consulted here.
        if (getSignal(Position.ORIGINAL) != null) {
            return getSignal(Position.ORIGINAL);
        } else if (getSignal(Position.SIM_1) != null) {
            return getSignal(Position.SIM_1);
        } else {
            return getSignal(Position.SIM_2);
        }
    }


    /**
     * Gets a {@link Cell} model out of {@link GsmCellLocation}
     *
     * @param gsmLocation cellLocation.
     * @param simOperator Operator code
     * @param signal Signal strength, might be null
     * @param networkType See {@link TelephonyManager} NETWORK_TYPE_ fields
     * @param checkCode whether a GSM cell id prevents detection of LTE
     * @return Cell model
     */
    private Cell processCellBasedOnGsm(GsmCellLocation gsmLocation, MccMnc simOperator, @Nullable SignalStrength signal, int networkType, boolean checkCode) {
        Cell cell = new Cell()
                .setCid(gsmLocation.getCid())
                .setAreaCode(gsmLocation.getLac())
                .setCode(gsmLocation.getPsc())
                .setNetworkCode(simOperator);

        // Just check for different signals
        Technology tmNetworkType = NetworkType.getType(networkType);
        // These are hidden SignalStrength fields read by reflection. The branch order below
        // matters. LTE and UMTS each need both a valid signal and a matching TM type. A GSM-shaped
        // cell id vetoes LTE only when checkCode is set. Only after that do the bare cell id test
        // and the TM type fallback apply.
        int rsrp = Reflection.get("mLteRsrp", signal);
        int rscp = Reflection.get("mWcdmaRscp", signal);


        // We have LTE signal and TM reports LTE
        if (CoreUtils.isSignalValid(rsrp) && tmNetworkType == Technology.LTE && !(CoreUtils.isGsmCid(gsmLocation.getCid()) && checkCode)) {
            cell.setTechnology(Technology.LTE);
        }
        // We have WCDMA signal and TM reports UMTS
        else if (CoreUtils.isSignalValid(rscp) && tmNetworkType == Technology.UMTS) {
            cell.setTechnology(Technology.UMTS);
        }
        // Old GSM handling
        else if (CoreUtils.isGsmCid(gsmLocation.getCid()) && (!CoreUtils.isPscValid(gsmLocation.getPsc()) || tmNetworkType == Technology.GSM)) {
            cell.setTechnology(Technology.GSM);
        }
        // Fall back to network type reported by TM
        else if (tmNetworkType == Technology.UMTS) {
            cell.setTechnology(Technology.UMTS);
        } else if (tmNetworkType == Technology.LTE) {
            cell.setTechnology(Technology.LTE);
        }
        // Let's hope WCDMA is a safe fallback
        else if (simOperator.isValid()) {
            cell.setTechnology(Technology.UMTS);
        }
        // No chance, we don't know what tech this is
        else {
            cell.setTechnology(Technology.UNKNOWN);
        }

        // If there is correlation with phone network signal then use it
        if (cell.getTechnology() == NetworkType.getType(networkType)) {
            // The raw network type is kept only when it agrees with the chosen technology, so a
            // cell classified as GSM never carries an LTE or UMTS subtype.
            cell.setNetwork(networkType);
        }

        // Fill signal data
        Signal cellSignal = new Signal();

        if (signal != null) {
            switch (cell.getTechnology()) {
                case GSM: {
                    final int signalStrength = signal.getGsmSignalStrength();
                    cellSignal.setMain(signalStrength);
                    break;
                }
                case UMTS: {
                    if (CoreUtils.isSignalValid(rscp)) {
                        cellSignal
                                .setMain(rscp)
                                .setEcio(Reflection.get("mWcdmaEcio", signal));
                    } else {
                        // We haven't detected WCDMA signal => take ASU value
                        final int signalStrength = signal.getGsmSignalStrength();
                        cellSignal.setMain(signalStrength);
                    }
                    break;
                }
                case LTE: {
                    int rssi = Reflection.get("mLteSignalStrength", signal);
                    int ss = signal.getGsmSignalStrength();
                    // An LTE RSSI outside 1..31 is replaced by the GSM ASU value when that lies in
                    // 0..31. For example, 99 and 17 give 17. If both are out of range, the LTE
                    // value is kept.
                    if (rssi <= 0 || rssi > 31) {
                        if (ss >= 0 && ss <= 31) {
                            // Signal strength is valid
                            rssi = ss;
                        }
                    }

                    // RSSNR arrives in tenths of dB, so 125 becomes 12.5.
                    cellSignal
                            .setMain(rssi)
                            .setRsrp(rsrp)
                            .setRsrq(Reflection.get("mLteRsrq", signal))
                            .setSnr(Reflection.get("mLteRssnr", signal) / 10f) //converting signal quality to dB scale.
                            .setCqi(Reflection.get("mLteCqi", signal));
                    break;
                }
                case UNKNOWN: {
                    final int signalStrength = signal.getGsmSignalStrength();
                    cellSignal.setMain(signalStrength);
                }
            }
        }

        cell.setSignal(cellSignal);
        return cell;
    }

    /**
     * Gets a {@link Cell} object based on the {@link CdmaCellLocation}
     *
     * @param cdmaLocation cellLocation
     * @param signal Signal strength, might be null
     * @return Converted cell
     */
    private Cell processCellBasedOnCdma(CdmaCellLocation cdmaLocation, SignalStrength signal) {
        // MCC is fixed to 0, with the network id as MNC. Building the cell also overwrites
        // mOperator as a side effect.
        MccMnc mccMnc = MccMncHelper.parse(0, cdmaLocation.getNetworkId());
        mOperator = mccMnc;

        Signal cellSignal = new Signal();

        if (signal != null) {
            cellSignal
                    .setMain(signal.getCdmaDbm())
                    .setCdmaEcio(signal.getCdmaEcio())
                    .setEvdoEcio(signal.getEvdoEcio())
                    .setEvdoDbm(signal.getEvdoDbm())
                    .setSnr(signal.getEvdoSnr());
        }

        return new Cell()
                .setCid(cdmaLocation.getBaseStationId())
                .setCode(cdmaLocation.getSystemId())
                .setSignal(cellSignal)
                .setLatitude(CoreUtils.convertToCoordinate(cdmaLocation.getBaseStationLatitude()))
                .setLongitude(CoreUtils.convertToCoordinate(cdmaLocation.getBaseStationLongitude()))
                .setNetworkCode(mccMnc)
                .setTechnology(Technology.CDMA);
    }

    /**
     * Returns one of the signal strengths from set or null and removes it from the set.
     * <p>
     * GSM locations without valid PSC and with a non-GSM cell id get a signal with valid LTE RSRP,
     * other GSM locations get a signal without valid LTE RSRP.
     * CDMA locations prefer a signal with valid CDMA dBm, otherwise take any.
     *
     * @param cellLocation Current cell
     * @param unusedSignals All unused signals so far
     * @return Correct signal for cell or null if not captured
     */
    private SignalStrength getSignalForCell(@Nullable CellLocation cellLocation, @NonNull Set<SignalStrength> unusedSignals) {
        if (!unusedSignals.isEmpty() && cellLocation != null && cellLocation instanceof GsmCellLocation) {
            GsmCellLocation gsmLocation = (GsmCellLocation) cellLocation;
            if (!CoreUtils.isPscValid(gsmLocation.getPsc()) && !CoreUtils.isGsmCid(gsmLocation.getCid())) {
                // Every removal is followed by an immediate return, so the iterator never advances
                // over a modified set. Continuing the loop after remove would throw
                // ConcurrentModificationException. HashSet order decides which of several matches
                // wins.
                for (SignalStrength signal : unusedSignals) {
                    if (CoreUtils.isSignalValid(Reflection.get("mLteRsrp", signal))) {
                        // This is LTE candidate
                        unusedSignals.remove(signal);
                        return signal;
                    }
                }
                // An LTE-looking location gets no fallback: without a signal carrying valid RSRP,
                // it gets null.
                return null;
            }

            for (SignalStrength signal : unusedSignals) {
                if (!CoreUtils.isSignalValid(Reflection.get("mLteRsrp", signal))) {
                    unusedSignals.remove(signal);
                    return signal;
                }
            }
        } else if (cellLocation != null && cellLocation instanceof CdmaCellLocation) {
            for (SignalStrength signal : unusedSignals) {
                if (CoreUtils.isSignalValid(signal.getCdmaDbm())) {
                    unusedSignals.remove(signal);
                    return signal;
                }
            }

            // Nothing matched, let's return anything
            for (SignalStrength signal : unusedSignals) {
                // This takes any remaining signal, in set order.
                unusedSignals.remove(signal);
                return signal;
            }
        }

        return null;
    }

    /**
     * Returns true if on given phone the network operator should be replaced
     * by the operator of another active SIM
     *
     * @return True for supported device
     */
    private boolean isFeatureSupported() {
        // Only these products replace the default operator, and the second also requires API level
        // M or lower.
        return Build.PRODUCT.toLowerCase().equals("p1ma40") || (Build.PRODUCT.toLowerCase().equals("oneplus3") && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M);
    }

    /**
     * Checks if we should enable getting data from this provider.
     * Some devices are excluded.
     *
     * @return true if we should fetch data from this data source, false otherwise
     */
    private boolean isEnabled() {
        // Listed products get no serving or neighbour data from this provider at all.
        return !((Build.MANUFACTURER.toLowerCase().contains("xiaomi") && Build.PRODUCT.toLowerCase().contains("nitrogen")) || Build.PRODUCT.toLowerCase().equals("x5max_pro") || Build.PRODUCT.toLowerCase().equals("angler"));
    }

    /**
     * Returns operators of all active subscriptions.
     * <p>
     * Empty if there is no permission to read phone state.
     *
     * @return operators of active subscriptions
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public List<MccMnc> getAllSimOperators() {
        final List<MccMnc> operators = new ArrayList<>();

        // Without phone permission the list stays empty, so neither the operator swap nor
        // isDualSim ever triggers.
        if (App.getInstance().hasPhoneStatePermission()) {
            SubscriptionManager sm = (SubscriptionManager) App.getInstance().getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            List<SubscriptionInfo> subs = sm.getActiveSubscriptionInfoList();
            if (subs != null) {
                for (final SubscriptionInfo info : subs) {
                    // Sub info might be null
                    if (info != null) {
                        operators.add(MccMncHelper.parse(info.getMcc(), info.getMnc()));
                    }
                }
            }
        }

        return operators;
    }

    /**
     * Returns true if phone has more than one {@link SubscriptionInfo} (aka two SIM cards)
     *
     * @return True if phone may receive data from more SIM cards
     */
    public boolean isDualSim() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return getAllSimOperators().size() > 1;
        } else {
            return false;
        }
    }

    public void setSignal(SignalStrength strength, int source) {
        // source must be a Position constant. Anything outside 0..3 throws
        // ArrayIndexOutOfBoundsException.
        mSignals[source] = strength;
    }

    public void setCellInfo(CellLocation location, int source) {
        mCells[source] = location;
    }

    public CellLocation getCell(int source) {
        return mCells[source];
    }

    public SignalStrength getSignal(int source) {
        return mSignals[source];
    }

    public MccMnc getOperator() {
        return mOperator;
    }
}
