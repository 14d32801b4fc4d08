// Stand-in for the phone (device): not app code. Reads a JSON file describing the phone's state
// (SIMs, cells, network, location, permissions, airplane mode, battery) and hands it to the Android
// platform through Robolectric shadows, so the app reads it through its own code.
// Format (see device.example.json; anything missing is left unset/"unavailable", as on a phone):
//   permissions: true (default) | false | ["ACCESS_FINE_LOCATION", "READ_PHONE_STATE", ...];  airplane: bool;
//   defaultDataSub, defaultVoiceSub (default: first SIM); steps: [...] (see Start);
//   sims[]: subId, slot, carrierName, displayName, mcc, mnc, countryIso, number, networkOperatorName,
//     networkOperator, simOperatorName, simOperator (default carrierName / mcc+mnc), dataNetworkType,
//     voiceNetworkType ("LTE", "NR", "HSPA", ... or int), overrideNetworkType ("NR_NSA", ...), roaming, inService,
//     cells[]: type gsm|wcdma|lte|nr|cdma|tdscdma, registered, status primary|secondary|none,
//       mcc, mnc (registered cells default to the SIM's), lac/tac, cid/ci/nci, psc/pci/cpid, bsic,
//       arfcn/uarfcn/earfcn/nrarfcn, bandwidth, band; rssi, rsrp, rsrq, rssnr, cqi, ta, ber, rscp, ecno,
//       ss-rsrp, ss-rsrq, ss-sinr, csi-rsrp, csi-rsrq, csi-sinr; cdma: nid, sid, bid, lat, lon, cdmaDbm, ...
//   location: lat, lon, accuracy, altitude, speed, bearing, provider (gps), time (ms), enabled;
//   addresses[]: lines[], locality, postalCode, country (the geocoder's answer for any position);
//   battery: level in percent (the sticky ACTION_BATTERY_CHANGED).
// Each SIM's TelephonyManager (createForSubscriptionId) reports only that SIM's cells, none while location is off;
// the default TelephonyManager reports all SIMs' cells.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.*;
import geo.GeocoderBridge;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.IntConsumer;
import java.util.function.LongConsumer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

public final class Device {
  static final String[] PERMISSIONS = {
    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
    Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS};

  private static Location lastLocation;

  private Device() {}

  /** Reads the input file; null or "" gives an empty phone ({}). */
  public static JSONObject load(String path) throws Exception {
    if (path == null || path.isEmpty()) return new JSONObject();
    return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), "UTF-8"));
  }

  /** Puts the whole phone state in place. Call before the app's activity starts. */
  public static void apply(JSONObject in) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    permissions(in.opt("permissions"));
    boolean airplane = in.optBoolean("airplane", false);
    Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, airplane ? 1 : 0);
    addresses(in.optJSONArray("addresses"));
    if (in.has("battery")) // the system's sticky battery state, as a phone sends it on each change
      app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, in.getInt("battery")).putExtra(BatteryManager.EXTRA_SCALE, 100));

    TelephonyManager tm = app.getSystemService(TelephonyManager.class);
    SubscriptionManager sm = app.getSystemService(SubscriptionManager.class);
    JSONArray sims = in.optJSONArray("sims");
    if (sims == null) sims = new JSONArray();
    List<SubscriptionInfo> subs = new ArrayList<>();
    List<CellInfo> allCells = new ArrayList<>();
    int defaultData = in.optInt("defaultDataSub", -1), defaultVoice = in.optInt("defaultVoiceSub", -1);
    shadowOf(tm).setPhoneCount(Math.max(1, in.optInt("phoneCount", sims.length())));
    shadowOf(tm).setActiveModemCount(Math.max(1, in.optInt("phoneCount", sims.length())));
    if (sims.length() == 0) shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);

    for (int n = 0; n < sims.length(); n++) {
      JSONObject sim = sims.getJSONObject(n);
      int sub = sim.optInt("subId", n + 1), slot = sim.optInt("slot", n);
      String mcc = sim.optString("mcc", ""), mnc = sim.optString("mnc", "");
      String carrier = sim.optString("carrierName", "");
      String netName = sim.optString("networkOperatorName", carrier);
      String netNum = sim.optString("networkOperator", mcc + mnc);
      String simName = sim.optString("simOperatorName", carrier);
      String simNum = sim.optString("simOperator", mcc + mnc);
      String iso = sim.optString("countryIso", "");
      if (defaultData < 0) defaultData = sub;
      if (defaultVoice < 0) defaultVoice = sub;
      subs.add(ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
          .setId(sub).setSimSlotIndex(slot).setCarrierName(carrier).setDisplayName(sim.optString("displayName", carrier))
          .setMcc(mcc).setMnc(mnc).setCountryIso(iso).setNumber(sim.optString("number", ""))
          .setIccId(sim.optString("iccId", "8942000000000000000" + n)).buildSubscriptionInfo());
      ShadowSubscriptionManager.putPhoneId(sub, slot);
      shadowOf(tm).setSimState(slot, TelephonyManager.SIM_STATE_READY);

      // cells of this SIM (serving first, then neighbours); all SIMs' cells go to the default getAllCellInfo()
      List<CellInfo> cells = new ArrayList<>();
      List<CellSignalStrength> serving = new ArrayList<>();
      JSONArray cs = sim.optJSONArray("cells");
      for (int k = 0; cs != null && k < cs.length(); k++) {
        JSONObject c = cs.getJSONObject(k);
        if (c.optBoolean("registered", false) && !c.has("mcc")) c.put("mcc", mcc).put("mnc", mnc);
        CellInfo ci = cell(c, netName);
        cells.add(ci);
        if (ci.getCellConnectionStatus() == CellInfo.CONNECTION_PRIMARY_SERVING
            || ci.getCellConnectionStatus() == CellInfo.CONNECTION_SECONDARY_SERVING) serving.add(ci.getCellSignalStrength());
      }
      allCells.addAll(cells);

      int dataType = networkType(sim.opt("dataNetworkType"));
      int voiceType = networkType(sim.opt("voiceNetworkType"));
      boolean roaming = sim.optBoolean("roaming", false);
      int state = airplane ? ServiceState.STATE_POWER_OFF
          : sim.optBoolean("inService", true) ? ServiceState.STATE_IN_SERVICE : ServiceState.STATE_OUT_OF_SERVICE;
      CellIdentity servingId = cells.isEmpty() || !cells.get(0).isRegistered() ? null : cells.get(0).getCellIdentity();
      ServiceState ss = ServiceStateBuilder.newBuilder(new ServiceState())
          .setVoiceRegState(state).setDataRegState(state)
          .setOperatorName(netName, netName, netNum).setRoaming(roaming)
          .setNetworkRegistrationInfoList(List.of(
              registration(NetworkRegistrationInfo.DOMAIN_PS, dataType, servingId, netNum, state, roaming),
              registration(NetworkRegistrationInfo.DOMAIN_CS, voiceType, servingId, netNum, state, roaming)))
          .build();
      SignalStrength signal = SignalStrengthBuilder.newBuilder().setCellSignalStrengths(serving).build();

      // a TelephonyManager for this subscription (tm.createForSubscriptionId(sub)) with this SIM's own cells
      // (the shadow keeps one cell list for all), none while location is off; the default one gets the
      // default data SIM and all cells
      TelephonyManager t = new TelephonyManager(app, sub) {
        @Override public List<CellInfo> getAllCellInfo() {
          super.getAllCellInfo(); // the shadow's permission check
          return app.getSystemService(LocationManager.class).isLocationEnabled() ? cells : List.of();
        }

        @Override public void requestCellInfoUpdate(java.util.concurrent.Executor executor, CellInfoCallback callback) {
          // Calls back at once on the given executor with the cells already set; a real
          // TelephonyManager asks the modem for a fresh scan and answers later.
          executor.execute(() -> callback.onCellInfo(getAllCellInfo()));
        }
      };
      for (TelephonyManager x : sub == defaultData ? List.of(t, tm) : List.of(t)) {
        ShadowTelephonyManager s = shadowOf(x);
        s.setNetworkOperator(airplane ? "" : netNum);
        s.setNetworkOperatorName(airplane ? "" : netName);
        s.setNetworkCountryIso(airplane ? "" : iso);
        s.setSimOperator(simNum);
        s.setSimOperatorName(simName);
        s.setSimCountryIso(iso);
        s.setSimState(TelephonyManager.SIM_STATE_READY);
        s.setDataNetworkType(dataType);
        s.setVoiceNetworkType(voiceType);
        s.setNetworkType(dataType);
        s.setIsNetworkRoaming(roaming);
        s.setServiceState(ss);
        s.setSignalStrength(signal);
        if (sim.has("overrideNetworkType")) // e.g. "NR_NSA", "LTE_CA", "NR_ADVANCED"
          s.setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(dataType,
              TelephonyDisplayInfo.class.getField("OVERRIDE_NETWORK_TYPE_" + sim.getString("overrideNetworkType").toUpperCase()).getInt(null)));
      }
      shadowOf(tm).setTelephonyManagerForSubscriptionId(sub, t);
    }
    shadowOf(tm).setAllCellInfo(allCells);
    shadowOf(tm).setCallbackCellInfos(allCells); // for requestCellInfoUpdate()
    shadowOf(sm).setActiveSubscriptionInfoList(subs);
    shadowOf(sm).setAvailableSubscriptionInfoList(subs);
    shadowOf(sm).setAllSubscriptionInfoList(subs);
    if (!subs.isEmpty()) {
      ShadowSubscriptionManager.setDefaultSubscriptionId(defaultData);
      ShadowSubscriptionManager.setDefaultDataSubscriptionId(defaultData);
      ShadowSubscriptionManager.setActiveDataSubscriptionId(defaultData);
      ShadowSubscriptionManager.setDefaultVoiceSubscriptionId(defaultVoice);
      ShadowSubscriptionManager.setDefaultSmsSubscriptionId(defaultVoice);
    }

    // location: last known fix, delivered again to listeners by deliverLocation()
    LocationManager lm = app.getSystemService(LocationManager.class);
    JSONObject loc = in.optJSONObject("location");
    shadowOf(lm).setLocationEnabled(loc == null || loc.optBoolean("enabled", true));
    lastLocation = null;
    if (loc != null && loc.has("lat")) {
      Location l = new Location(loc.optString("provider", LocationManager.GPS_PROVIDER));
      l.setLatitude(loc.getDouble("lat"));
      l.setLongitude(loc.getDouble("lon"));
      if (loc.has("accuracy")) l.setAccuracy((float) loc.getDouble("accuracy"));
      if (loc.has("altitude")) l.setAltitude(loc.getDouble("altitude"));
      if (loc.has("speed")) l.setSpeed((float) loc.getDouble("speed"));
      if (loc.has("bearing")) l.setBearing((float) loc.getDouble("bearing"));
      l.setTime(loc.optLong("time", System.currentTimeMillis()));
      l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
      for (String p : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER})
        shadowOf(lm).setProviderEnabled(p, loc.optBoolean("enabled", true));
      shadowOf(lm).setLastKnownLocation(l.getProvider(), l);
      if (!LocationManager.FUSED_PROVIDER.equals(l.getProvider())) {
        Location f = new Location(l);
        f.setProvider(LocationManager.FUSED_PROVIDER);
        shadowOf(lm).setLastKnownLocation(LocationManager.FUSED_PROVIDER, f);
      }
      lastLocation = l;
    }
  }

  /** Sends the fix again, like a GPS would, to location listeners the app registered meanwhile. */
  public static void deliverLocation() {
    if (lastLocation == null) return;
    LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    for (String p : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER}) {
      Location l = new Location(lastLocation);
      l.setProvider(p);
      l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
      shadowOf(lm).simulateLocation(l);
    }
  }

  /** "addresses": what the platform geocoder answers for any position (lines, locality, postalCode, country). */
  static void addresses(JSONArray in) throws Exception {
    List<Address> out = new ArrayList<>();
    for (int i = 0; in != null && i < in.length(); i++) {
      JSONObject a = in.getJSONObject(i);
      Address ad = new Address(Locale.getDefault());
      JSONArray lines = a.optJSONArray("lines");
      for (int j = 0; lines != null && j < lines.length(); j++) ad.setAddressLine(j, lines.getString(j));
      ad.setLocality(a.optString("locality", null));
      ad.setPostalCode(a.optString("postalCode", null));
      ad.setCountryName(a.optString("country", null));
      out.add(ad);
    }
    Field f = GeocoderBridge.class.getDeclaredField("geocoder"); // the app's one platform Geocoder
    f.setAccessible(true);
    ShadowGeocoder g = Shadow.extract(f.get(KoinJavaComponent.get(GeocoderBridge.class)));
    g.setFromLocation(out);
  }

  /** "permissions": true (default: all granted), false (none), or a list like ["ACCESS_FINE_LOCATION", ...]. */
  public static void permissions(Object spec) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    List<String> granted = new ArrayList<>();
    if (spec == null || Boolean.TRUE.equals(spec)) granted.addAll(List.of(PERMISSIONS));
    else if (spec instanceof JSONArray) for (int i = 0; i < ((JSONArray) spec).length(); i++) {
      String p = ((JSONArray) spec).getString(i);
      granted.add(p.contains(".") ? p : "android.permission." + p);
    }
    for (String p : PERMISSIONS) if (!granted.contains(p)) shadowOf(app).denyPermissions(p);
    shadowOf(app).grantPermissions(granted.toArray(new String[0]));
    boolean phone = granted.contains(Manifest.permission.READ_PHONE_STATE);
    shadowOf(app.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(phone);
    shadowOf(app.getSystemService(SubscriptionManager.class)).setReadPhoneStatePermission(phone);
  }

  /** "LTE", "NR", "HSPA", "GSM", "EDGE", "UMTS", "TD_SCDMA", "CDMA", ... or a number; default UNKNOWN. */
  static int networkType(Object v) throws Exception {
    if (v == null) return TelephonyManager.NETWORK_TYPE_UNKNOWN;
    if (v instanceof Number) return ((Number) v).intValue();
    return TelephonyManager.class.getField("NETWORK_TYPE_" + v.toString().toUpperCase()).getInt(null);
  }

  static NetworkRegistrationInfo registration(int domain, int type, CellIdentity id, String plmn, int state, boolean roaming) {
    return NetworkRegistrationInfoTestBuilder.newBuilder()
        .setDomain(domain).setTransportType(android.telephony.AccessNetworkConstants.TRANSPORT_TYPE_WWAN)
        .setRegistrationState(state != ServiceState.STATE_IN_SERVICE ? NetworkRegistrationInfo.REGISTRATION_STATE_NOT_REGISTERED_OR_SEARCHING
            : roaming ? NetworkRegistrationInfo.REGISTRATION_STATE_ROAMING : NetworkRegistrationInfo.REGISTRATION_STATE_HOME)
        .setAccessNetworkTechnology(type).setCellIdentity(id).setRegisteredPlmn(plmn).build();
  }

  /** One cell: "type" gsm|wcdma|lte|nr|cdma|tdscdma, identity and signal fields (key case, '-' and '_' ignored). */
  static CellInfo cell(JSONObject json, String operatorName) throws Exception {
    Map<String, Object> c = new HashMap<>();
    for (Iterator<String> it = json.keys(); it.hasNext(); ) {
      String k = it.next();
      c.put(k.toLowerCase().replace("-", "").replace("_", ""), json.get(k));
    }
    String type = String.valueOf(c.getOrDefault("type", "lte")).toLowerCase();
    boolean reg = Boolean.TRUE.equals(c.get("registered"));
    String status = String.valueOf(c.getOrDefault("status", reg ? "primary" : "none"));
    int conn = status.startsWith("p") ? CellInfo.CONNECTION_PRIMARY_SERVING
        : status.startsWith("s") ? CellInfo.CONNECTION_SECONDARY_SERVING : CellInfo.CONNECTION_NONE;
    long ts = SystemClock.elapsedRealtimeNanos();
    String mcc = c.containsKey("mcc") ? c.get("mcc").toString() : null, mnc = c.containsKey("mnc") ? c.get("mnc").toString() : null;
    String name = reg ? operatorName : null;
    int u = CellInfo.UNAVAILABLE;
    switch (type) {
      case "gsm": {
        CellIdentityGsmBuilder id = CellIdentityGsmBuilder.newBuilder().setMcc(mcc).setMnc(mnc)
            .setOperatorAlphaLong(name).setOperatorAlphaShort(name);
        i(c, id::setLac, "lac"); i(c, id::setCid, "cid", "ci"); i(c, id::setArfcn, "arfcn"); i(c, id::setBsic, "bsic");
        CellSignalStrengthGsmBuilder s = CellSignalStrengthGsmBuilder.newBuilder();
        i(c, s::setRssi, "rssi"); i(c, s::setBer, "ber"); i(c, s::setTimingAdvance, "ta");
        return CellInfoGsmBuilder.newBuilder().setRegistered(reg).setCellConnectionStatus(conn).setTimeStampNanos(ts)
            .setCellIdentity(id.build()).setCellSignalStrength(s.build()).build();
      }
      case "wcdma": case "umts": {
        CellIdentityWcdmaBuilder id = CellIdentityWcdmaBuilder.newBuilder().setMcc(mcc).setMnc(mnc)
            .setOperatorAlphaLong(name).setOperatorAlphaShort(name);
        i(c, id::setLac, "lac"); i(c, id::setCid, "cid", "ci"); i(c, id::setPsc, "psc"); i(c, id::setUarfcn, "uarfcn", "arfcn");
        CellSignalStrengthWcdmaBuilder s = CellSignalStrengthWcdmaBuilder.newBuilder();
        i(c, s::setRssi, "rssi"); i(c, s::setBer, "ber"); i(c, s::setRscp, "rscp"); i(c, s::setEcno, "ecno");
        return CellInfoWcdmaBuilder.newBuilder().setRegistered(reg).setCellConnectionStatus(conn).setTimeStampNanos(ts)
            .setCellIdentity(id.build()).setCellSignalStrength(s.build()).build();
      }
      case "lte": {
        CellIdentityLteBuilder id = CellIdentityLteBuilder.newBuilder().setMcc(mcc).setMnc(mnc)
            .setLongOperatorName(name).setShortOperatorName(name);
        i(c, id::setTac, "tac", "lac"); i(c, id::setCi, "ci", "cid", "eci"); i(c, id::setPci, "pci");
        i(c, id::setEarfcn, "earfcn", "arfcn"); i(c, id::setBandwidth, "bandwidth");
        if (c.containsKey("band")) id.setBands(new int[] {((Number) c.get("band")).intValue()});
        CellSignalStrengthLteBuilder s = CellSignalStrengthLteBuilder.newBuilder();
        i(c, s::setRssi, "rssi"); i(c, s::setRsrp, "rsrp"); i(c, s::setRsrq, "rsrq"); i(c, s::setRssnr, "rssnr", "snr");
        i(c, s::setCqi, "cqi"); i(c, s::setTimingAdvance, "ta");
        return CellInfoLteBuilder.newBuilder().setRegistered(reg).setCellConnectionStatus(conn).setTimeStampNanos(ts)
            .setCellIdentity(id.build()).setCellSignalStrength(s.build()).build();
      }
      case "nr": {
        CellIdentityNrBuilder id = CellIdentityNrBuilder.newBuilder().setMcc(mcc).setMnc(mnc)
            .setLongOperatorName(name).setShortOperatorName(name);
        i(c, id::setTac, "tac", "lac"); l(c, id::setNci, "nci", "ci", "cid"); i(c, id::setPci, "pci");
        i(c, id::setNrarfcn, "nrarfcn", "arfcn");
        if (c.containsKey("band")) id.setBands(new int[] {((Number) c.get("band")).intValue()});
        CellSignalStrengthNrBuilder s = CellSignalStrengthNrBuilder.newBuilder();
        i(c, s::setSsRsrp, "ssrsrp", "rsrp"); i(c, s::setSsRsrq, "ssrsrq", "rsrq"); i(c, s::setSsSinr, "sssinr", "sinr");
        i(c, s::setCsiRsrp, "csirsrp"); i(c, s::setCsiRsrq, "csirsrq"); i(c, s::setCsiSinr, "csisinr");
        i(c, s::setTimingAdvance, "ta");
        return CellInfoNrBuilder.newBuilder().setRegistered(reg).setCellConnectionStatus(conn).setTimeStampNanos(ts)
            .setCellIdentity(id.build()).setCellSignalStrength(s.build()).build();
      }
      case "cdma": // no Robolectric builder: the (hidden) platform constructors
        return new CellInfoCdma(conn, reg, ts,
            new CellIdentityCdma(n(c, u, "nid"), n(c, u, "sid"), n(c, u, "bid"), n(c, u, "lon"), n(c, u, "lat"), name, name),
            new CellSignalStrengthCdma(n(c, u, "cdmadbm", "rssi"), n(c, u, "cdmaecio", "ecio"), n(c, u, "evdodbm"), n(c, u, "evdoecio"), n(c, u, "evdosnr")));
      case "tdscdma":
        return new CellInfoTdscdma(conn, reg, ts,
            new CellIdentityTdscdma(mcc, mnc, n(c, u, "lac"), n(c, u, "cid", "ci"), n(c, u, "cpid", "psc"), n(c, u, "uarfcn", "arfcn"), name, name, List.of(), null),
            new CellSignalStrengthTdscdma(n(c, u, "rssi"), n(c, u, "ber"), n(c, u, "rscp")));
      default:
        throw new IllegalArgumentException("unknown cell type " + type);
    }
  }

  private static void i(Map<String, Object> c, IntConsumer set, String... keys) {
    for (String k : keys) if (c.containsKey(k)) { set.accept(((Number) c.get(k)).intValue()); return; }
  }

  private static void l(Map<String, Object> c, LongConsumer set, String... keys) {
    for (String k : keys) if (c.containsKey(k)) { set.accept(((Number) c.get(k)).longValue()); return; }
  }

  private static int n(Map<String, Object> c, int def, String... keys) {
    for (String k : keys) if (c.containsKey(k)) return ((Number) c.get(k)).intValue();
    return def;
  }
}
