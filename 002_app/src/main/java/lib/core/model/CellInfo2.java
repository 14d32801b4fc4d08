package lib.core.model;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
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
import android.telephony.CellSignalStrengthLte;

import cell.provider.CaughtCellContract;
import cell.provider.ImportedCellContract;

import java.util.ArrayList;
import java.util.List;

/**
 * One cell of the older cell model, read from the platform's {@link CellInfo}. Values the platform
 * does not report are {@link SignalInfo#NONE}.
 */
public class CellInfo2 {

    private static final int NONE = SignalInfo.NONE;

    private NetworkType networkType;
    private long cellId = NONE;
    private int areaCode = NONE;
    private int physicalId = NONE;
    private int channel = NONE;
    private String mcc, mnc;
    private Operator operator;
    private final SignalInfo signal = new SignalInfo();
    private int signalLevel;
    private boolean aggregated;
    private Location location;
    private CellIdentity.NetworkTypeInfo networkTypeInfo;
    private final List<CellInfo2> secondaryCells = new ArrayList<>();
    private String locationName;
    private boolean locationEstimated;

    /**
     * @return the cell, or null for a technology this model does not hold (NR, TD-SCDMA)
     */
    public static CellInfo2 from(CellInfo info) {
        CellInfo2 cell = new CellInfo2();
        android.telephony.CellIdentity identity = info.getCellIdentity();
        if (info instanceof CellInfoLte) {
            CellIdentityLte id = ((CellInfoLte) info).getCellIdentity();
            CellSignalStrengthLte strength = ((CellInfoLte) info).getCellSignalStrength();
            cell.networkType = NetworkType.LTE;
            cell.cellId = id.getCi();
            cell.areaCode = id.getTac();
            cell.physicalId = id.getPci();
            cell.channel = id.getEarfcn();
            cell.mcc = id.getMccString();
            cell.mnc = id.getMncString();
            cell.signal.rssi = strength.getRssi();
            cell.signal.rsrp = strength.getRsrp();
            cell.signal.rsrq = strength.getRsrq();
            cell.signal.snr = strength.getRssnr();
            cell.signal.cqi = strength.getCqi();
            cell.signal.ta = strength.getTimingAdvance();
        } else if (info instanceof CellInfoWcdma) {
            CellIdentityWcdma id = ((CellInfoWcdma) info).getCellIdentity();
            cell.networkType = NetworkType.UMTS;
            cell.cellId = id.getCid();
            cell.areaCode = id.getLac();
            cell.physicalId = id.getPsc();
            cell.channel = id.getUarfcn();
            cell.mcc = id.getMccString();
            cell.mnc = id.getMncString();
            cell.signal.rssi = ((CellInfoWcdma) info).getCellSignalStrength().getDbm();
        } else if (info instanceof CellInfoGsm) {
            CellIdentityGsm id = ((CellInfoGsm) info).getCellIdentity();
            cell.networkType = NetworkType.GSM;
            cell.cellId = id.getCid();
            cell.areaCode = id.getLac();
            cell.physicalId = id.getBsic();
            cell.channel = id.getArfcn();
            cell.mcc = id.getMccString();
            cell.mnc = id.getMncString();
            cell.signal.rssi = ((CellInfoGsm) info).getCellSignalStrength().getDbm();
            cell.signal.ta = ((CellInfoGsm) info).getCellSignalStrength().getTimingAdvance();
        } else if (info instanceof CellInfoCdma) {
            CellIdentityCdma id = ((CellInfoCdma) info).getCellIdentity();
            CellSignalStrengthCdma strength = ((CellInfoCdma) info).getCellSignalStrength();
            cell.networkType = NetworkType.CDMA;
            cell.cellId = id.getBasestationId();
            cell.areaCode = id.getNetworkId();
            cell.mcc = String.valueOf(id.getSystemId());
            cell.signal.rssi = strength.getCdmaDbm();
            cell.signal.ecio = strength.getCdmaEcio();
            cell.signal.evdoDbm = strength.getEvdoDbm();
            cell.signal.evdoEcio = strength.getEvdoEcio();
            // CDMA base stations report their position in quarter seconds of a degree
            if (id.getLatitude() != NONE && id.getLongitude() != NONE) {
                cell.location = new Location("cdma");
                cell.location.setLatitude(id.getLatitude() / 14400d);
                cell.location.setLongitude(id.getLongitude() / 14400d);
            }
        } else {
            return null;
        }
        cell.signalLevel = info.getCellSignalStrength().getLevel();
        cell.aggregated = info.getCellConnectionStatus() == CellInfo.CONNECTION_SECONDARY_SERVING;
        CharSequence shortName = identity.getOperatorAlphaShort();
        CharSequence longName = identity.getOperatorAlphaLong();
        cell.operator = new Operator(cell.getOperatorCode(),
                shortName == null ? null : shortName.toString(), longName == null ? null : longName.toString());
        return cell;
    }

    public void setNetworkTypeInfo(CellIdentity.NetworkTypeInfo info) {
        networkTypeInfo = info;
    }

    public NetworkType getNetworkType() { return networkType; }

    public String getTechnologyName() { return networkType.name(); }

    public CellIdentity.NetworkTypeInfo getNetworkTypeInfo() { return networkTypeInfo; }

    public SignalInfo.BandInfo getBand() { return SignalInfo.BandInfo.of(networkType, channel); }

    public SignalInfo.BandInfo getBandInfo() { return getBand(); }

    public boolean hasBand() { return channel != NONE; }

    public long getCellId() { return cellId; }

    /**
     * @return the identifier shown for the cell: CID (RNC split off for UMTS) or LTE CI
     */
    public String getCellIdentifier() {
        return networkType == NetworkType.UMTS ? getRnc() + ":" + getUmtsCellId() : String.valueOf(cellId);
    }

    public long getUmtsCellId() { return cellId & 0xFFFF; }

    public long getRnc() { return cellId >> 16; }

    public long getCdmaBaseStationId() { return cellId; }

    public int getAreaCode() { return areaCode; }

    public boolean hasPhysicalId() { return physicalId != NONE; }

    public int getPhysicalId() { return physicalId; }

    public int getChannel() { return channel; }

    public String getOperatorCode() { return (mcc == null ? "" : mcc) + (mnc == null ? "" : mnc); }

    public Operator getOperator() { return operator; }

    public Operator getNetwork() { return operator; }

    public NetworkType getTechnology() { return networkType; }

    public SignalInfo getSignal() { return signal; }

    public int getSignalLevel() { return signalLevel; }

    public boolean isAggregated() { return aggregated; }

    /**
     * @return cells of this one's SIM that are not its serving cell (neighbours and aggregated)
     */
    public List<CellInfo2> getSecondaryCells() { return secondaryCells; }

    /**
     * @return the carrier-aggregated cells, or null when there are none
     */
    public List<CellInfo2> getAggregatedCells() {
        List<CellInfo2> list = new ArrayList<>();
        for (CellInfo2 cell : secondaryCells) {
            if (cell.aggregated) list.add(cell);
        }
        return list.isEmpty() ? null : list;
    }

    /**
     * @return true when the platform gives no cell identity
     */
    public boolean isEmpty() { return cellId == NONE; }

    @Override
    public String toString() {
        return networkType + " " + getOperatorCode() + " cell " + cellId + ", area " + areaCode + ", physical id "
                + physicalId + ", channel " + channel + ", level " + signalLevel;
    }

    /**
     * @return the cell's values in the form of a constructor call (technology, MCC, MNC, cell id,
     * area, physical id, channel, signal level), one line of the debug report's [CODE] part
     */
    public String toCode() {
        return "new CellInfo2(NetworkType." + networkType + ", \"" + mcc + "\", \"" + mnc + "\", " + cellId + "L, "
                + areaCode + ", " + physicalId + ", " + channel + ", " + signalLevel + ")";
    }

    public boolean hasLocation() { return location != null; }

    public Location getLocation() { return location; }

    /**
     * @return the place name that the cell database holds for this cell, or null
     */
    public String getLocationName() { return locationName; }

    public String getLocationText() { return locationName; }

    /**
     * @return true when the place is that of another cell with the same code and channel in the area
     */
    public boolean isLocationEstimated() { return locationEstimated; }

    /**
     * Reads the cell's place name from the cell database: the imported, then the caught cell of the
     * same identity; failing that, one of the same network, area, code and channel, whose place is
     * then only estimated.
     */
    public void findLocation(Context context) {
        locationName = null;
        locationEstimated = false;
        if (mcc == null || mnc == null || isEmpty()) return;
        String exact = "mcc = ? AND mnc = ? AND ci = ? AND area = ?";
        String[] exactArgs = {mcc, mnc, String.valueOf(cellId), String.valueOf(areaCode)};
        locationName = queryLocation(context, exact, exactArgs);
        if (locationName == null && physicalId != NONE && channel != NONE) {
            String near = "mcc = ? AND mnc = ? AND area = ? AND code = ? AND frequency = ?";
            String[] nearArgs = {mcc, mnc, String.valueOf(areaCode), String.valueOf(physicalId), String.valueOf(channel)};
            locationName = queryLocation(context, near, nearArgs);
            locationEstimated = locationName != null;
        }
    }

    private static String queryLocation(Context context, String selection, String[] args) {
        for (Uri uri : new Uri[]{ImportedCellContract.contentUri, CaughtCellContract.contentUri}) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"location"},
                    selection + " AND location IS NOT NULL AND location != ''", args, null)) {
                if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
            }
        }
        return null;
    }
}
