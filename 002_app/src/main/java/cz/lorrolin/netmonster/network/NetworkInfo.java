/*
 * Reads serving-cell and neighbour-cell data from the Android TelephonyManager and turns it into
 * the app's GSM, UMTS, LTE and CDMA info objects and neighbour rows. Callers push the latest
 * SignalStrength through setSignalStrength, and the legacy getters read it from there. getLteInfo
 * builds on getUmtsInfo, which builds on getGsmInfo, so a rejection at a lower level also rejects
 * the higher ones. getNeighboringCellInfos runs in the background, collects neighbours, sorts them
 * by RSSI and hands them to a listener. On its 4G/5G path it also records the registered cell's
 * MCC/MNC in emergencyCode, which the UMTS and LTE neighbour builders use as a fallback.
 */
package cz.lorrolin.netmonster.network;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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
import android.telephony.NeighboringCellInfo;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import cz.lorrolin.netmonster.monitor.NeighbourListener;
import cz.lorrolin.netmonster.network.types.BaseInfo;
import cz.lorrolin.netmonster.network.types.CdmaInfo;
import cz.lorrolin.netmonster.network.types.GsmInfo;
import cz.lorrolin.netmonster.network.types.LteInfo;
import cz.lorrolin.netmonster.network.types.Type;
import cz.lorrolin.netmonster.network.types.UmtsInfo;
import cz.lorrolin.netmonster.support.MCCMNCPair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.SystemService;

/**
 * Singleton scope means the signalStrength and emergencyCode fields are shared by every component
 * that injects this bean, so concurrent readers see the same state.
 */
@EBean(scope = EBean.Scope.Singleton)
public class NetworkInfo {


    /**
     * Injected by AndroidAnnotations; every telephony read in this class goes through this
     * instance.
     */
    @SystemService
    TelephonyManager telephonyManager;
    /**
     * Turns neighbour identifiers into display location strings; only the neighbour builders and
     * getNeighboringCellInfos call it.
     */
    @Bean
    CellLocationProvider locationProvider;

    public static final int CELL_TYPE_LOCAL = 1;
    public static final int CELL_TYPE_IMPORTED = 2;


    /**
     * MCC/MNC of the last registered WCDMA or LTE cell seen on the 4G/5G path of
     * getNeighboringCellInfos. The UMTS and LTE neighbour builders fall back to it when
     * networkCode() yields 0/0. It stays null until such a cell has been seen.
     */
    private MCCMNCPair emergencyCode;
    /**
     * Latest value from setSignalStrength, null until the first call. getGsmInfo and both LTE
     * getters check for null and then leave their signal fields at their defaults.
     */
    private SignalStrength signalStrength;


    /**
     * Normalized snapshot produced by getSignalData. rsrp, rsrq and snr are filled only for LTE
     * and stay 0 for GSM and UMTS.
     */
    public class SignalBundle {
        public boolean isLte;
        public Type networkType;
        public int rssi;
        public int rsrp;
        public int rsrq;
        public int snr;

    }

    /**
     * One neighbour row. GSM rows fill CID and LAC. UMTS and LTE rows fill CODE with the PSC or
     * PCI instead and leave CID and LAC at 0. RSSI is the sort key used in
     * getNeighboringCellInfos.
     */
    public class NeighbouringCells {
        public int CID;
        public int LAC;
        public int CODE;//PSC
        public int RSSI;
        public String cellLocation;
        public String cellTechnology;
        public MCCMNCPair code;
    }


    /**
     * Must be called before the legacy getters can report signal levels or the LTE metrics parsed
     * from the SignalStrength text.
     */
    public void setSignalStrength(SignalStrength _signalStrength) {
        signalStrength = _signalStrength;
    }

    public BaseInfo getCurrentCellInfo() {
        Type cellType = NetworkTypeMapper.getType(telephonyManager.getNetworkType());
        return getCellInfoByType(cellType);
    }

    /**
     * Dispatches only GSM, UMTS and LTE; any other Type, CDMA included, returns null, so callers
     * must handle a null result.
     */
    public BaseInfo getCellInfoByType(Type cellType) {
        BaseInfo info = null;
        // call inner methods for getting info about cells
        switch (cellType) {
            case GSM:
                info = getGsmInfo();
                break;
            case UMTS:
                info = getUmtsInfo();
                break;
            case LTE:
                info = getLteInfo();
                break;
            default:
                break;
        }
        return info;
    }

    /**
     * Returns -1 when the mapped type is not GSM, UMTS or LTE, or when the matching getter rejects
     * the cell. Otherwise it returns that getter's CID.
     */
    public int getCellIdByType() {
        int id = -1;
        Type cellType = NetworkTypeMapper.getType(telephonyManager.getNetworkType());
        // call inner methods for getting info about cells
        switch (cellType) {
            case GSM:
                if (getGsmInfo() != null)
                    id = getGsmInfo().CID;
                break;
            case UMTS:
                if (getUmtsInfo() != null)
                    id = getUmtsInfo().CID;
                break;
            case LTE:
                if (getLteInfo() != null)
                    id = getLteInfo().CID;
                break;
            default:
                break;
        }
        return id;
    }

    /**
     * Tries a GSM location first. A ClassCastException means the phone reported a
     * CdmaCellLocation, so the CDMA base station ID is returned instead.
     */
    public int getCid() {
        int cid;
        try {
            cid = ((GsmCellLocation) telephonyManager.getCellLocation()).getCid();
        } catch (java.lang.ClassCastException e) {
            cid = ((CdmaCellLocation) telephonyManager.getCellLocation()).getBaseStationId();
        }
        return cid;
    }

    /**
     * Maps base station ID, network ID and system ID onto CID, LAC and CODE. MCC/MNC comes from
     * networkCode() rather than from the CDMA identity.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public CdmaInfo.AllCdmaInfo getCdmaInfo(CellInfoCdma cellInfoCdma) {
        CdmaInfo info = new CdmaInfo();
        CellIdentityCdma cellIdentity = cellInfoCdma.getCellIdentity();
        CellSignalStrengthCdma cellSignal = cellInfoCdma.getCellSignalStrength();
        int networkType = telephonyManager.getNetworkType();

        info.CID = cellIdentity.getBasestationId();
        info.LAC = cellIdentity.getNetworkId();
        info.CODE = cellIdentity.getSystemId();
        info.type = NetworkTypeMapper.getTypeName(networkType);
        info.operator = telephonyManager.getNetworkOperatorName();
        // EVDO network types take the EVDO dBm, Ec/Io and SNR. Plain CDMA takes the CDMA readings
        // and has no SNR, so snr is set to -1.
        if (isEvdo(networkType)) {
            info.signal = cellSignal.getEvdoDbm();
            info.ecio = cellSignal.getEvdoEcio();
            info.snr = cellSignal.getEvdoSnr();
        } else {
            info.signal = cellSignal.getCdmaDbm();
            info.ecio = cellSignal.getCdmaEcio();
            info.snr = -1;
        }
        // Rejects the cell if any of the three identifiers is -1.
        return info.CID != -1 && info.LAC != -1 && info.CODE != -1 ? new CdmaInfo.AllCdmaInfo(info, networkCode()) : null;
    }

    /**
     * Builds GSM info from the CellInfo API and pairs it with the MCC/MNC carried by the cell
     * identity.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public GsmInfo.AllGsmInfo getGsmInfo(CellInfoGsm cellInfoGsm) {
        GsmInfo info = new GsmInfo();
        CellIdentityGsm cellIdentity = cellInfoGsm.getCellIdentity();
        CellSignalStrengthGsm cellSignal = cellInfoGsm.getCellSignalStrength();
        int networkType = telephonyManager.getNetworkType();

        info.typeService = Type.GSM;
        info.CID = cellIdentity.getCid();
        info.LAC = cellIdentity.getLac();
        info.signal = cellSignal.getDbm();
        info.type = NetworkTypeMapper.getTypeName(networkType);
        info.operator = telephonyManager.getNetworkOperatorName();
        // A CID of -1 or 65535 is treated as invalid and yields null.
        return info.CID != -1 && info.CID != 65535 ? new GsmInfo.AllGsmInfo(info, new MCCMNCPair(cellIdentity.getMcc(), cellIdentity.getMnc())) : null;
    }

    /**
     * Same pattern as the GSM builder; CODE holds the primary scrambling code.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public UmtsInfo.AllUmtsInfo getUmtsInfo(CellInfoWcdma cellInfoWcdma) {
        UmtsInfo info = new UmtsInfo();
        CellIdentityWcdma cellIdentity = cellInfoWcdma.getCellIdentity();
        CellSignalStrengthWcdma cellSignal = cellInfoWcdma.getCellSignalStrength();
        int networkType = telephonyManager.getNetworkType();

        info.typeService = Type.UMTS;
        info.CID = cellIdentity.getCid();
        info.LAC = cellIdentity.getLac();
        info.CODE = cellIdentity.getPsc();
        // Converts ASU to dBm as ASU*2 - 113; for example, ASU 20 gives 40 - 113 = -73.
        info.signal = cellSignal.getAsuLevel() * 2 - 113;
        info.type = NetworkTypeMapper.getTypeName(networkType);
        info.operator = telephonyManager.getNetworkOperatorName();

        // Integer.MAX_VALUE is rejected in addition to -1 and 65535.
        return info.CID != -1 && info.CID != 65535 && info.CID != Integer.MAX_VALUE ? new UmtsInfo.AllUmtsInfo(info, new MCCMNCPair(cellIdentity.getMcc(), cellIdentity.getMnc())) : null;
    }

    /**
     * Starts from getDbm(). If a SignalStrength has been stored, values taken from its text
     * replace that reading and fill rsrp, rsrq, rssnr and cqi.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public LteInfo.AllLteInfo getLteInfo(CellInfoLte cellInfoLte) {
        LteInfo info = new LteInfo();
        CellIdentityLte cellIdentity = cellInfoLte.getCellIdentity();
        CellSignalStrengthLte cellSignal = cellInfoLte.getCellSignalStrength();
        int networkType = telephonyManager.getNetworkType();
        info.typeService = Type.LTE;
        info.CID = cellIdentity.getCi();
        info.LAC = cellIdentity.getTac();
        info.CODE = cellIdentity.getPci();
        info.signal = cellSignal.getDbm();
        info.type = NetworkTypeMapper.getTypeName(networkType);
        info.operator = telephonyManager.getNetworkOperatorName();

        if (signalStrength != null) {
            // Splits the SignalStrength text on single spaces and reads tokens 8 to 12 by
            // position. Those tokens go, in order, to signal, rsrp, rsrq, rssnr and cqi.
            String[] parts = signalStrength.toString().split(" ");

            // This local shadows the signalStrength field for the rest of the block, so the checks
            // below compare the parsed integer.
            int signalStrength = Integer.parseInt(parts[8].trim());

            // Check if signal contains valid data
            if (signalStrength == 85 || signalStrength == 0 || signalStrength == 99) {

                // Fall back to the "ss" value reported by the LTE signal strength
                try {
                    // Takes the text after "ss=" up to the next space from the LTE cell signal's
                    // own text. A non-numeric value is caught, and info.signal keeps the getDbm()
                    // reading.
                    String ss = cellSignal.toString().split("ss=")[1].split(" ")[0];
                    info.signal = Integer.parseInt(ss);
                } catch (NumberFormatException nfe) {
                    // Just keep on going
                }
            } else {
                info.signal = signalStrength;
            }

            info.rsrp = Integer.parseInt(parts[9].trim());
            info.rsrq = Integer.parseInt(parts[10].trim());
            info.rssnr = Integer.parseInt(parts[11].trim());
            info.cqi = Integer.parseInt(parts[12].trim());

        }
        info.setSignal(cellSignal);
        // Uses the same three-sentinel CID check as the UMTS builder.
        return info.CID != -1 && info.CID != 65535 && info.CID != Integer.MAX_VALUE ? new LteInfo.AllLteInfo(info, new MCCMNCPair(cellIdentity.getMcc(), cellIdentity.getMnc())) : null;
    }

    /**
     * Only EVDO revisions 0, A and B count; every other network type is read with the CDMA
     * getters.
     */
    private boolean isEvdo(int networkType) {
        return networkType == TelephonyManager.NETWORK_TYPE_EVDO_0 ||
                networkType == TelephonyManager.NETWORK_TYPE_EVDO_A ||
                networkType == TelephonyManager.NETWORK_TYPE_EVDO_B;
    }

    /**
     * Legacy CDMA path using CdmaCellLocation plus the stored SignalStrength, and it also records
     * the base station latitude and longitude. The cast throws if the location is not CDMA.
     * signalStrength is dereferenced without a null check, so setSignalStrength must have been
     * called first.
     */
    public CdmaInfo getCdmaInfo() {
        CdmaInfo info = new CdmaInfo();
        // need to cast because getCellLocation() return CellLocation obj
        CdmaCellLocation cellLocation = (CdmaCellLocation) telephonyManager.getCellLocation();

        info.CID = cellLocation.getBaseStationId();
        info.lat = cellLocation.getBaseStationLatitude();
        info.lon = cellLocation.getBaseStationLongitude();
        info.LAC = cellLocation.getNetworkId();
        info.CODE = cellLocation.getSystemId();
        info.typeService = Type.CDMA;
        info.operator = telephonyManager.getNetworkOperatorName();

        int networkType = telephonyManager.getNetworkType();
        info.type = NetworkTypeMapper.getTypeName(networkType);
        if (isEvdo(networkType)) {
            info.signal = signalStrength.getEvdoDbm();
            info.ecio = signalStrength.getEvdoEcio();
            info.snr = signalStrength.getEvdoSnr();
        } else {
            info.signal = signalStrength.getCdmaDbm();
            info.ecio = signalStrength.getCdmaEcio();
            info.snr = -1;
        }
        // Any identifier equal to -1 discards the whole result.
        if (info.CID == -1 || info.LAC == -1 || info.CODE == -1)
            info = null;

        return info;
    }

    /**
     * Returns null when the phone reports a CDMA location; the cast failure is the signal for that
     * case.
     */
    public GsmInfo getGsmInfo() {
        GsmInfo info = null;
        GsmCellLocation cellLocation;
        try {
            cellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
        } catch (java.lang.ClassCastException e) {
            return info;
            //will be Cdma
        }
        int networkType = telephonyManager.getNetworkType();
        info = new GsmInfo();
        info.type = NetworkTypeMapper.getTypeName(networkType);
        info.operator = telephonyManager.getNetworkOperatorName();
        info.typeService = Type.GSM;
        if (signalStrength != null) {
            // GSM signal arrives in ASU, converted as ASU*2 - 113; for example, 15 gives -83.
            info.signal = signalStrength.getGsmSignalStrength() * 2 - 113;
        }
        // With a null location, CID and LAC keep their defaults, and isCellValid decides whether
        // those pass.
        if (cellLocation != null) {
            info.CID = cellLocation.getCid();
            info.LAC = cellLocation.getLac();
        }
        if (!isCellValid(Type.GSM, info)) {
            info = null;
        } else if ((info.CID >= 65535) && (NetworkTypeMapper.getType(networkType) == Type.GSM)) {
            info = null;
        }

        return info;
    }

    /**
     * Returns null whenever getGsmInfo does. Otherwise it copies that info and adds the primary
     * scrambling code from the GSM location.
     */
    public UmtsInfo getUmtsInfo() {
        UmtsInfo umtsInfo;
        GsmInfo info = getGsmInfo();
        if (info == null)
            umtsInfo = null;
        else {
            umtsInfo = new UmtsInfo(info);
            umtsInfo.typeService = Type.UMTS;
            GsmCellLocation cellLocation;
            try {
                cellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
                if (cellLocation != null) {
                    umtsInfo.CODE = cellLocation.getPsc();
                }
            } catch (java.lang.ClassCastException e) {
                return null;
            }

            if (!isCellValid(Type.UMTS, umtsInfo)) {
                umtsInfo = null;
            } else if (((umtsInfo.CID >> 16) == 0)
                    || ((umtsInfo.CID >= 65535)
                    && (NetworkTypeMapper.getType(telephonyManager.getNetworkType()) == Type.GSM))) {
                umtsInfo = null;
            }
        }
        return umtsInfo;
    }

    /**
     * Inherits every UMTS rejection, because it returns null when getUmtsInfo does. It then adds
     * the SignalStrength text metrics and, on API 17 and later, the identity of the first usable
     * LTE entry from getAllCellInfo.
     */
    public LteInfo getLteInfo() {
        LteInfo lteInfo;
        UmtsInfo info = getUmtsInfo();
        if (info == null)
            lteInfo = null;
        else {
            lteInfo = new LteInfo(info);
            lteInfo.typeService = Type.LTE;

            if (signalStrength != null) {
                // Reads the same token positions 8 to 12 as getLteInfo(CellInfoLte), but without
                // the fallback for invalid signal values.
                String[] parts = signalStrength.toString().split(" ");
                lteInfo.signal = Integer.parseInt(parts[8].trim());
                lteInfo.rsrp = Integer.parseInt(parts[9].trim());
                lteInfo.rsrq = Integer.parseInt(parts[10].trim());
                lteInfo.rssnr = Integer.parseInt(parts[11].trim());
                lteInfo.cqi = Integer.parseInt(parts[12].trim());
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (telephonyManager.getAllCellInfo() != null) {
                    List<CellInfo> currentCellInfo = telephonyManager.getAllCellInfo();

                    if (currentCellInfo.size() != 0) {
                        for (CellInfo _currentCellInfo : currentCellInfo) {
                            if (_currentCellInfo instanceof CellInfoLte) {
                                CellInfoLte lte = (CellInfoLte) _currentCellInfo;

                                CellIdentityLte identityLte = lte.getCellIdentity();
                                CellSignalStrengthLte signalStrengthLte = lte.getCellSignalStrength();

                                // setSignal runs for every LTE entry visited, including entries
                                // skipped by the continue statements below, so the last visited
                                // entry's signal is the one kept.
                                lteInfo.setSignal(signalStrengthLte);

                                if (identityLte != null) {
                                    // An entry whose TAC or CI is Integer.MAX_VALUE has no usable
                                    // identity and is skipped. The loop stops at the first entry
                                    // that passes, replacing the UMTS-derived CID, LAC and CODE
                                    // with CI, TAC and PCI.
                                    if (identityLte.getTac() == Integer.MAX_VALUE) continue;
                                    if (identityLte.getCi() == Integer.MAX_VALUE) continue;
                                    lteInfo.CID = identityLte.getCi();
                                    lteInfo.LAC = identityLte.getTac();
                                    lteInfo.CODE = identityLte.getPci();
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            if (!isCellValid(Type.LTE, lteInfo)) {
                lteInfo = null;
            } else if ((lteInfo.CID > 65535) && (NetworkTypeMapper.getType(telephonyManager.getNetworkType()) == Type.GSM)) {
                lteInfo = null;
            }
        }
        return lteInfo;
    }



    /**
     * Returns the current MCC/MNC pair, or 0/0 when it cannot be determined. CDMA reads a system
     * property by reflection, and a reflection failure returns 0/0 at once.
     */
    public MCCMNCPair networkCode() {
        String operator = "";
        if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_CDMA) {
            try {
                @SuppressLint("PrivateApi")
                Class systemProperties = Class.forName("android.os.SystemProperties");
                Method getOperator = systemProperties.getMethod("get",String.class);

                operator = (String) getOperator.invoke(systemProperties,"ro.cdma.home.operator.numeric");
            } catch (NoSuchMethodException | ClassNotFoundException | IllegalAccessException | InvocationTargetException e) {
                return new MCCMNCPair(0,0);
            }
        }else operator = telephonyManager.getNetworkOperator();

        int MCC, MNC;
        //MCC - Mobile Country Code / MNC - Mobile Network Code
        if (operator == null) {
            MCC = 0;
            MNC = 0;
        } else if (operator.length() != 5 && operator.length() != 6) {
            MCC = 0;
            MNC = 0;
        } else {

            MCC = Integer.parseInt(operator.substring(0, 3).trim());
            MNC = Integer.parseInt(operator.substring(3).trim());
        }
        return new MCCMNCPair(MCC, MNC);
    }

    /**
     * Counts failed conditions and returns false if any is hit. Invalid values are CID 65535, -1
     * or Integer.MAX_VALUE, and LAC 0 or -1. The result depends only on CID and LAC; cellType is
     * not consulted. For example, CID 4000 with LAC 0 returns false.
     */
    public boolean isCellValid(Type cellType, GsmInfo info) {
        byte i = 0;
        boolean result = true;

        if (info.CID == 65535) {
            i = (byte) (i + 1);
        }
        if (info.CID == -1) {
            i = (byte) (i + 1);
        }
        if (info.CID == Integer.MAX_VALUE) {
            i = (byte) (i + 1);
        }
        if (info.LAC == 0) {
            i = (byte) (i + 1);
        }
        if (info.LAC == -1) {
            i = (byte) (i + 1);
        }
        if (i > 0) {
            result = false;
        }
        return result;
    }

    /**
     * Returns null for a CID of 65535 or more, or a LAC of 0 or -1. Otherwise it fills CID, LAC,
     * the dBm signal and a location looked up by MCC/MNC, CID and LAC.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public NeighbouringCells getGsmNeighbour(CellInfoGsm cellInfoGsm) {
        NeighbouringCells neighbouringCellInfo;
        CellIdentityGsm identityGsm = cellInfoGsm.getCellIdentity();
        if ((identityGsm.getCid() >= 65535) || (identityGsm.getLac() == -1) || (identityGsm.getLac() == 0))
        {
            neighbouringCellInfo = null;
        } else {
            neighbouringCellInfo = new NeighbouringCells();
            MCCMNCPair _mccmnc = new MCCMNCPair(identityGsm.getMcc(), identityGsm.getMnc());
            neighbouringCellInfo.CID = identityGsm.getCid();
            neighbouringCellInfo.LAC = identityGsm.getLac();
            neighbouringCellInfo.RSSI = cellInfoGsm.getCellSignalStrength().getDbm();
            neighbouringCellInfo.cellLocation = locationProvider.getNeighbourLocation(Type.GSM, _mccmnc, identityGsm.getCid(), identityGsm.getLac());
            neighbouringCellInfo.code = _mccmnc;
        }
        return neighbouringCellInfo;
    }

    /**
     * Returns null when the PSC is 0. The location is looked up by PSC relative to the registered
     * parent cell; parentCid and lac of 0 mean no parent is known yet, so "-" is shown. When
     * networkCode() gives 0/0, emergencyCode is used instead and may still be null.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public NeighbouringCells getUmtsNeighbour(CellInfoWcdma cellInfoWcdma, int parentCid, int lac) {
        NeighbouringCells nc;
        CellIdentityWcdma identityWcdma = cellInfoWcdma.getCellIdentity();
        if (identityWcdma.getPsc() == 0) {
            nc = null;
        } else {
            nc = new NeighbouringCells();
            nc.code = networkCode();
            if ((nc.code.MCC == 0) && (nc.code.MNC == 0))
                nc.code = emergencyCode;

            if ((parentCid == 0) || (lac == 0))
                nc.cellLocation = "-";
            else {
                nc.cellLocation = locationProvider.showLocationbyCODE(nc.code, identityWcdma.getPsc(), parentCid, lac, Type.UMTS);
            }
            nc.CODE = identityWcdma.getPsc();
            nc.RSSI = cellInfoWcdma.getCellSignalStrength().getDbm();
        }

        return nc;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public NeighbouringCells getLteNeighbour(CellInfoLte cellInfoLte, int parentCid, int lac) {
        NeighbouringCells nc = new NeighbouringCells();
        nc.CODE = cellInfoLte.getCellIdentity().getPci();

        nc.RSSI = cellInfoLte.getCellSignalStrength().getDbm();

        // A magnitude above 150 is taken as ten times too large, and the result is then forced
        // negative; for example, 1050 becomes 105 and then -105, while -95 is unchanged.
        if (Math.abs(nc.RSSI) > 150) nc.RSSI = nc.RSSI / 10;
        if (nc.RSSI > 0) nc.RSSI = nc.RSSI * -1;

        nc.code = networkCode();

        if ((nc.code.MCC == 0) && (nc.code.MNC == 0))
            nc.code = emergencyCode;

        nc.cellLocation = locationProvider.showLocationbyCODE(nc.code, nc.CODE, parentCid, lac, Type.LTE);

        return nc;
    }

    @Background
    public void getNeighboringCellInfos(NeighbourListener listener, boolean support4G5G) {
        List<NeighbouringCells> neighbouringCells = new ArrayList<>();
        // The 4G/5G path needs API 18 or later. Otherwise the legacy path runs, combining LTE data
        // from getAllCellInfo with the older neighbouring-cell API.
        if(support4G5G && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            List<CellInfo> cellInfos;

            // Carried across loop iterations: each registered WCDMA or LTE entry updates them and
            // emergencyCode. Only neighbours that come after it in the list see its values;
            // earlier ones see 0.
            int parentCid = 0;
            int lac = 0;

            cellInfos = telephonyManager.getAllCellInfo();

            if (cellInfos != null) {
                for (CellInfo cellInfo : cellInfos) {
                    NeighbouringCells cell;
                    // Only unregistered GSM entries are used; a registered GSM cell neither
                    // becomes a row nor updates parentCid or lac.
                    if ((cellInfo instanceof CellInfoGsm) && (!cellInfo.isRegistered())) {
                        cell = getGsmNeighbour((CellInfoGsm) cellInfo);
                        if (cell != null)
                            neighbouringCells.add(cell);
                    } else if (cellInfo instanceof CellInfoWcdma) {
                        if (cellInfo.isRegistered()) {
                            parentCid = ((CellInfoWcdma) cellInfo).getCellIdentity().getCid();
                            lac = ((CellInfoWcdma) cellInfo).getCellIdentity().getLac();
                            emergencyCode = new MCCMNCPair(((CellInfoWcdma) cellInfo).getCellIdentity().getMcc(),
                                    ((CellInfoWcdma) cellInfo).getCellIdentity().getMnc());
                        } else {
                            cell = getUmtsNeighbour((CellInfoWcdma) cellInfo, parentCid, lac);
                            if (cell != null)
                                neighbouringCells.add(cell);
                        }

                    } else if (cellInfo instanceof CellInfoLte) {
                        if (cellInfo.isRegistered()) {
                            parentCid = ((CellInfoLte) cellInfo).getCellIdentity().getCi();
                            lac = ((CellInfoLte) cellInfo).getCellIdentity().getTac();
                            emergencyCode = new MCCMNCPair(((CellInfoLte) cellInfo).getCellIdentity().getMcc(),
                                    ((CellInfoLte) cellInfo).getCellIdentity().getMnc());
                        } else {
                            cell = getLteNeighbour((CellInfoLte) cellInfo, parentCid, lac);
                            if (cell != null)
                                neighbouringCells.add(cell);
                        }
                    }
                }
            }
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                List<CellInfo> cellInfos;
                cellInfos = telephonyManager.getAllCellInfo();
                if (cellInfos != null) {
                    for (CellInfo cellInfo : cellInfos) {
                        // Only unregistered LTE entries become rows. getLteInfo is re-read for
                        // each one, and the serving cell's CID and LAC are used as the parent for
                        // the location lookup.
                        if ((cellInfo instanceof CellInfoLte) && (!cellInfo.isRegistered())) {
                            NeighbouringCells nc = new NeighbouringCells();
                            nc.CODE = ((CellInfoLte) cellInfo).getCellIdentity().getPci();

                            nc.RSSI = ((CellInfoLte) cellInfo).getCellSignalStrength().getDbm();
                            // Uses the same RSSI normalization as getLteNeighbour.
                            if (Math.abs(nc.RSSI) > 150) nc.RSSI = nc.RSSI / 10;
                            if (nc.RSSI > 0) nc.RSSI = nc.RSSI * -1;
                            nc.code = networkCode();
                            LteInfo info = getLteInfo();
                            if (info != null)
                                nc.cellLocation = locationProvider.showLocationbyCODE(networkCode(), nc.CODE, info.CID, info.LAC, Type.LTE);
                            else nc.cellLocation = "-";

                            neighbouringCells.add(nc);
                        }
                    }
                }
            }

            //Tower info
            List<NeighboringCellInfo> neighCells;

            neighCells = telephonyManager.getNeighboringCellInfo();

            if (neighCells != null) {
                for (NeighboringCellInfo _neighCell : neighCells) {
                    Type cellType = NetworkTypeMapper.getType(_neighCell.getNetworkType());

                    // A CID of 65535 is skipped for every neighbour type.
                    if (_neighCell.getCid() == 65535) {
                        continue; //wrong tower
                    }

                    if (cellType == Type.GSM) {
                        // GSM neighbours are also skipped for larger CIDs and for a LAC of 0 or
                        // -1.
                        if (_neighCell.getCid() >= 65535) {
                            continue;
                        }
                        if ((_neighCell.getLac() == 0) || (_neighCell.getLac() == -1)) {
                            continue;
                        }

                        NeighbouringCells nc = new NeighbouringCells();
                        nc.cellLocation = locationProvider.getNeighbourLocation(NetworkTypeMapper.getType(_neighCell.getNetworkType()),
                                networkCode(), _neighCell.getCid(), _neighCell.getLac());

                        nc.CID = _neighCell.getCid();
                        nc.LAC = _neighCell.getLac();
                        nc.code = networkCode();
                        // Converts ASU to dBm; for example, RSSI 10 gives 20 - 113 = -93.
                        nc.RSSI = _neighCell.getRssi() * 2 - 113;
                        neighbouringCells.add(nc);
                    } else if (cellType == Type.UMTS) {
                        NeighbouringCells nc = new NeighbouringCells();
                        // The parent for the PSC lookup is the current UMTS serving cell; without
                        // one, "-" is shown.
                        UmtsInfo info = getUmtsInfo();
                        if (info != null)
                            nc.cellLocation = locationProvider.showLocationbyCODE(networkCode(), _neighCell.getPsc(), info.CID, info.LAC, Type.UMTS);
                        else
                            nc.cellLocation = "-";
                        nc.CODE = _neighCell.getPsc();
                        nc.code = networkCode();
                        // UMTS RSSI is stored unconverted, unlike the GSM conversion above, so
                        // both scales are mixed in the sort below.
                        nc.RSSI = _neighCell.getRssi();
                        neighbouringCells.add(nc);

                    } else {
                        // unsupported neighbour type, skipped
                        continue;
                    }
                }

            }
        }
        // Sorts in descending RSSI order, strongest (least negative) first; for example, -70 comes
        // before -95. Collections.sort is stable, so rows with equal RSSI keep their collection
        // order.
        Collections.sort(neighbouringCells, new Comparator<NeighbouringCells>() {
            public int compare(NeighbouringCells one, NeighbouringCells two) {
                return one.RSSI > two.RSSI ? -1 : (one.RSSI == two.RSSI ? 0 : 1);
            }
        });
        // The listener is called even with an empty list, for example when the cell info lists are
        // null.
        listener.onLocationLoaded(neighbouringCells);
    }

    /**
     * Returns null when there is no current cell or when its service type is not GSM, UMTS or LTE.
     */
    public SignalBundle getSignalData() {
        BaseInfo currentCell = getCurrentCellInfo();
        SignalBundle signalBundle = new SignalBundle();

        if (currentCell != null) {
            switch (currentCell.typeService) {
                case GSM:
                    signalBundle.rssi = currentCell.signal;
                    signalBundle.isLte = false;
                    signalBundle.networkType = Type.GSM;
                    break;
                case UMTS:
                    signalBundle.rssi = currentCell.signal;
                    signalBundle.isLte = false;
                    signalBundle.networkType = Type.UMTS;
                    break;
                case LTE:

                    LteInfo lteCell = (LteInfo) currentCell;

                    // The LTE signal is treated as ASU; for example, 20 gives 40 - 113 = -73.
                    signalBundle.rssi = lteCell.signal * 2 - 113;

                    // For example, -1100 becomes -110. A positive result is then made negative
                    // below, so 95 becomes -95.
                    if (Math.abs(lteCell.rsrp) > 140) { //this dbm in scale 10 times bigger
                        signalBundle.rsrp = lteCell.rsrp / 10;
                    } else {
                        signalBundle.rsrp = lteCell.rsrp;
                    }

                    if (signalBundle.rsrp > 0) signalBundle.rsrp = signalBundle.rsrp * -1;

                    // A positive RSRQ is negated first. If its magnitude exceeds 25, the division
                    // below scales it, for example 105 becomes -10.
                    if (lteCell.rsrq > 0)
                        signalBundle.rsrq = lteCell.rsrq * -1;
                    else
                        signalBundle.rsrq = lteCell.rsrq;

                    // The magnitude test uses the raw rsrq, but the division applies to the
                    // sign-corrected value; a value such as -8 is left unchanged.
                    if (Math.abs(lteCell.rsrq) > 25) { //this dbm in scale 10 times bigger
                        signalBundle.rsrq = signalBundle.rsrq / 10;
                    }

                    // Divides SNR by 10 above a magnitude of 30; for example, 150 becomes 15.
                    // Unlike rsrp and rsrq, the sign is kept.
                    if (Math.abs(lteCell.rssnr) > 30) { //this dbm in scale 10 times bigger
                        signalBundle.snr = lteCell.rssnr / 10;
                    } else {
                        signalBundle.snr = lteCell.rssnr;
                    }

                    signalBundle.networkType = Type.LTE;
                    signalBundle.isLte = true;
                    break;
                default:
                    signalBundle = null;
                    break;
            }
        } else {
            signalBundle = null;
        }
        return signalBundle;
    }
}
