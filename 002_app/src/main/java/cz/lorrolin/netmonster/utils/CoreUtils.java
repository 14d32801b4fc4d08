package cz.lorrolin.netmonster.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.display.DisplayManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.listener.UpdateListener;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.MccMnc;

import java.io.File;
import java.util.List;

/**
 * Contains bunch of core utils that support logic of the app
 *
 */
public class CoreUtils {

    /**
     * Number of minutes in one degree
     */
    private static final double DEGREE_TO_MINUTES = 60.0;

    /**
     * Number of meters for one minute of latitude
     */
    private static final double MINUTES_TO_METERS = 1852;

    /**
     * @return {@code true} if display is on and user is able to view content
     */
    public static boolean isDisplayOn() {
        // Display.getState() exists only from KITKAT_WATCH. Any display in STATE_ON counts, so an
        // external screen alone also returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            DisplayManager dm = (DisplayManager) App.getInstance().getSystemService(Context.DISPLAY_SERVICE);
            boolean screenOn = false;
            for (Display display : dm.getDisplays()) {
                if (display.getState() == Display.STATE_ON) {
                    screenOn = true;
                    break;
                }
            }
            return screenOn;
        } else {
            PowerManager pm = (PowerManager) App.getInstance().getSystemService(Context.POWER_SERVICE);
            return pm.isScreenOn();
        }
    }

    /**
     * Registers instance to Messenger so proper callbacks will be send
     *
     * @param spyListener   Instance to be registered
     * @param messenger     Messenger that delivers messages to core
     * @return {@code true} if callback was successful
     */
    public static boolean registerForCallbacks(@NonNull UpdateListener spyListener, @NonNull Messenger messenger) {
        // A RemoteException means the message was not delivered, and false is returned.
        try {
            // 1 = subscribe to changes
            messenger.send(Message.obtain(null, 1, 0, 0, spyListener));
            return true;
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Unregister instance to Messenger so proper callbacks won't be send
     *
     * @param spyListener   Instance to be unregistered
     * @param messenger     Messenger that delivers messages to core
     * @return {@code true} if callback was successful
     */
    public static boolean unregisterForCallbacks(@NonNull UpdateListener spyListener, @NonNull Messenger messenger) {
        try {
            // 2 = unsubscribe from changes
            messenger.send(Message.obtain(null, 2, 0, 0, spyListener));
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks if value of signal is not invalid
     *
     * @param value Signal value
     * @return {@code true} if valid, otherwise {@code false}
     */
    public static boolean isSignalValid(int value) {
        // Zero, -1, 255, ±Integer.MAX_VALUE and ±214748364 are rejected; every other number
        // passes, whether positive or negative.
        return !(value == 0
                || Math.abs(value) == Integer.MAX_VALUE
                || value == -1
                || Math.abs(value) == 214748364
                || value == 255);
    }

    /**
     * Checks if value of signal is not invalid
     *
     * @param value Signal value
     * @return {@code true} if valid, otherwise {@code false}
     */
    public static boolean isSignalValid(float value) {
        // Rejects the same values as the int overload, compared as floats; NaN matches none of
        // them and passes.
        return !(value == 0
                || Math.abs(value) == Integer.MAX_VALUE
                || value == -1
                || Math.abs(value) == 214748364
                || value == 255);
    }

    /**
     * Generates long value that is unique for cell.
     *
     * @param cell Cell to hash
     * @return Unique cell hash
     */
    public static long generateDbHash(Cell cell) {
        // The key is the network code's digits followed by the cell id digits, e.g. "23001" + 1234
        // gives 230011234. UMTS uses get3GCid() instead of getCid().
        String net = cell.getNetworkCode().getOriginal();
        switch (cell.getTechnology()) {
            case GSM:
                net += cell.getCid();
                break;
            case UMTS:
                net += cell.get3GCid();
                break;
            case LTE:
                net += cell.getCid();
                break;
            case CDMA:
                net += cell.getCid();
                break;
            // Other technologies hash only the network code.
            default:
                break;
        }

        // Text that is not a number, or that exceeds the long range, yields 0.
        try {
            return Long.parseLong(net);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Calculates distance in meters between two geo coordinates
     *
     * @param lat1 Latitude 1
     * @param lon1 Longitude 1
     * @param lat2 Latitude 2
     * @param lon2 Longitude 2
     * @return distance in meters
     */
    public static double distanceInMeters(double lat1, double lon1, double lat2, double lon2) {
        // Identical points return 0 directly, since rounding could push the acos argument slightly
        // above 1 and produce NaN.
        if (lat1 == lat2 && lon1 == lon2) {
            return 0;
        }

        float oneDegree = 57.294003F;
        double theta1 = lat1 / oneDegree;
        double theta2 = lon1 / oneDegree;
        double theta3 = lat2 / oneDegree;
        double theta4 = lon2 / oneDegree;
        // Spherical law of cosines, with theta1/theta3 as latitudes and theta2/theta4 as
        // longitudes. The central angle from acos is multiplied by 6366000 to give meters.
        return Math.acos(
                Math.cos(theta1)
                        * Math.cos(theta2)
                        * Math.cos(theta3)
                        * Math.cos(theta4)
                        + Math.cos(theta1)
                        * Math.sin(theta2)
                        * Math.cos(theta3)
                        * Math.sin(theta4)
                        + Math.sin(theta1)
                        * Math.sin(theta3))
                * 6366000;
    }

    /**
     * Calculates distance in meters between two geo coordinates
     *
     * @param l1 Position 1
     * @param l2 Position 2
     * @return distance in meters
     */
    public static double distanceInMeters(@NonNull Location l1, @NonNull Location l2) {
        return distanceInMeters(l1.getLatitude(), l1.getLongitude(), l2.getLatitude(), l2.getLongitude());
    }

    /**
     * Calculates distance in meters between two geo coordinates
     *
     * @param l1 Position 1
     * @param l2 Position 2
     * @return distance in meters
     */
    public static double distanceInMeters(@NonNull Location l1, @NonNull LatLng l2) {
        return distanceInMeters(l1.getLatitude(), l1.getLongitude(), l2.latitude, l2.longitude);
    }

    /**
     * Calculates distance in meters between two geo coordinates
     *
     * @param l1 Position 1
     * @param l2 Position 2
     * @return distance in meters
     */
    public static double distanceInMeters(@NonNull LatLng l1, @NonNull LatLng l2) {
        return distanceInMeters(l1.latitude, l1.longitude, l2.latitude, l2.longitude);
    }

    /**
     * Calculates RNC and CID from given 3G CID
     *
     * @param cid UMTS 3G CID (use {@link Cell})
     * @param mccMnc MCC-MNC combination, some networks use different algorithm
     * @return long[0] - rnc, long[1] - cid
     */
    private static long[] get3Gparts(long cid, MccMnc mccMnc) {
        // Returns {rnc, mcc}. The default split is the upper and lower 16 bits, e.g. cid 1000000
        // gives 15 and 16960.
        int rnc;
        int mcc;

        // The int cast applies before the shift, so only the low 32 bits of cid are used and a
        // negative int keeps its sign.
        mcc = (int) cid >> 16;
        // For MCC 208, MNC 15, with the upper 16 bits in 256..1000, the split moves to 12 bits:
        // cid 16777221 gives 4096 and 5.
        if (mccMnc.getMcc() == 208 && (mccMnc.getMnc() == 15)
                && mcc > 255 && mcc < 1001) {

            int fullCid = (int) cid;
            // Quotient and remainder of division by 4096.
            rnc = (int) Math.floor(cid / 0x1000);
            mcc = fullCid - (rnc * 0x1000);

        } else {
            mcc = (int) cid;
            mcc = mcc & 0xFFFF;

            rnc = (int) cid >> 16;
        }
        return new long[] {
                rnc,
                mcc
        };
    }

    /**
     * Calculates CID formatted as RNC:CID from input 3G CID
     *
     * @param cid UMTS 3G CID (use {@link cz.lorrolin.netmonster.model.Cell})
     * @param mccMnc info needed for calculation
     * @return RNC:CID
     */
    public static String get3GCID(long cid, MccMnc mccMnc) {
        long[] parts = get3Gparts(cid, mccMnc);
        return String.valueOf(parts[0]) + ":" + String.valueOf(parts[1]);
    }

    /**
     * Calculates CI from input 3G CID
     *
     * @param cid UMTS 3G CID (use {@link cz.lorrolin.netmonster.model.Cell})
     * @param mccMnc info needed for calculation
     * @return CI
     */
    public static long get3GCI(long cid, MccMnc mccMnc) {
        return get3Gparts(cid, mccMnc)[1];
    }

    /**
     * Calculates RNC from input 3G CID
     *
     * @param cid UMTS 3G CID (use {@link cz.lorrolin.netmonster.model.Cell})
     * @param mccMnc info needed for calculation
     * @return RNC
     */
    public static long get3GRNC(long cid, MccMnc mccMnc) {
        return get3Gparts(cid, mccMnc)[0];
    }

    /**
     * Calculates CID in format RNC:CID according to parts taken from {@link Cell}
     *
     * @param cid 3G CID. See {@link cz.lorrolin.netmonster.model.Cell#getCid()} for UMTS network
     * @return RNC:CID
     */
    public static String get3GCID(long cid) {
        // MccMnc.getInstance() decides which split rule applies.
        long[] parts = get3Gparts(cid, MccMnc.getInstance());
        return String.valueOf(parts[0]) + ":" + String.valueOf(parts[1]);
    }

    /**
     * Get full CID from LTE - ENB:CI
     * @param cid parametr dlouhe (long) - to co se pise v GSM CellIdentity (cid)
     * @return ENB:CI
     */
    public static String get4GCID(long cid){
        // e.g. cid 658188 gives "2571:12": the eNB is everything above the low 8 bits, and the CI
        // is the low 8 bits (0..255).
        return String.valueOf(get4GENB(cid)) + ":" + String.valueOf(get4GCI(cid));
    }

    /**
     * Get ENB - eNodeB number based on input LTE CID
     * @param cid parametr dlouhe (long) - to co se pise v GSM CellIdentity (cid)
     * @return ENB number
     */
    public static long get4GENB(long cid) {
        return cid >> 8;
    }

    /**
     * Get CI (Cell Identifier) - identifies sector/beamwidth based on input LTE CID
     * @param cid parametr dlouhe (long) - to co se pise v GSM CellIdentity (cid)
     * @return CI
     */
    public static long get4GCI(long cid) {
        return cid & 0xFF;
    }

    /**
     * Checks if we have valid coordinates
     *
     * @param coordinate coordinate to check
     * @return {@code true} if both coordinates are not 0
     */
    public static boolean isLatLngValid(LatLng coordinate) {
        // Only the exact point (0, 0) is rejected; a point lying only on the equator or only on
        // the prime meridian is accepted.
        return coordinate.latitude != 0 || coordinate.longitude != 0;
    }

    /**
     * Open link in external browser
     *
     * @param address URL of site
     */
    public static void openLink(String address) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        // Needed because the activity is started from the application context, which has no task
        // of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    /**
     * Creates the folder in external storage for exports
     */
    public static void makeNetMonsterDirectory() {
        // mkdir creates only the last folder, and its result is ignored, so a failure is not
        // reported.
        File d = new File(Environment.getExternalStorageDirectory() + "/NetMonster");
        if (!d.exists()) {
            d.mkdir();
        }
    }

    /**
     * @return {@link Intent} that launches radio settings fragment
     */
    public static Intent getNetworkSettingsIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Explicit class name; isPossibleToHandleRadioIntent() checks whether it resolves.
        intent.setClassName("com.android.settings", "com.android.settings.RadioInfo");
        return intent;
    }

    /**
     * @return {@link Intent} that launches band selection fragment
     */
    public static Intent getBandModeIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName("com.android.settings", "com.android.settings.BandMode");
        return intent;
    }

    /**
     * Checks if we can open specified {@link Intent}
     *
     * @return {@code true} if there's at leas one application that can open given intent
     */
    public static boolean isPossibleToHandleIntent(Intent intent) {
        // With flags 0, any matching activity counts, including ones without CATEGORY_DEFAULT.
        return App.getInstance().getPackageManager().queryIntentActivities(intent,
                0).size() > 0;
    }

    /**
     * Checks if we can open *#*#4636#*#* settings. This is casses settings menu which can edit
     * network settings of the phone.
     */
    public static boolean isPossibleToHandleRadioIntent() {
        List<ResolveInfo> list = App.getInstance().getPackageManager().queryIntentActivities(getNetworkSettingsIntent(), 0);
        if (list.size() > 0) {
            // Only the first match is checked. An activity that declares a permission is treated
            // as not launchable, since starting it without that permission throws
            // SecurityException.
            return TextUtils.isEmpty(list.get(0).activityInfo.permission);
        }
        return false;
    }

    /**
     * Creates {@link android.content.Intent} that launches Google Maps with navigation
     *
     * @param latitude  Latitude target coordinates
     * @param longitude Longitude target coordinates
     * @return {@link android.content.Intent} that launches Google Maps with given coordinates as navigation target
     */
    public static Intent getNavigationIntent(double latitude, double longitude) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + latitude + "," + longitude));
    }

    /**
     * Checks if we can open Google Maps with navigation
     */
    public static boolean isPossibleToHandleNavigationIntent() {
        // Resolution depends on the action and the google.navigation scheme, not on the
        // coordinates.
        return isPossibleToHandleIntent(getNavigationIntent(0, 0));
    }

    /**
     * Checks if we can find cell on a map
     *
     * @param cell Cell to be filtered
     * @return {@code true} when cell is valid and we can plot it on a map
     */
    public static boolean isValidCdmaCell(Cell cell) {
        // The cid is truncated to int and must be 0..65534; the code must be a SID in 0..32767.
        return isGsmCid((int) cell.getCid()) && isSidValid(cell.getCode());
    }

    /**
     * Hides softkeyboard
     *
     * @param activity Activity to with current focus
     * @param view view to be hidden
     */
    public static void hideKeyboard(Context activity, View view) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so this has an effect only while the view is attached to a
        // window.
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows softkeyboard
     *
     * @param activity Activity to with current focus
     */
    public static void showKeyboard(Context activity, View view) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * This is a method implementing the direct geodesic problem
     * param1 and param2 - your current coordinates
     * bearing - the azimuth (measured in degrees)
     * distance - the distance you want to travel (measured in meters)
     */
    public static LatLng extrapolate(double latitude, double longitude, double bearing, double distance) {

        // Math functions in Java works with radians so we need to convert all the params (given in degrees) to radians
        double rBearing = Math.toRadians(bearing);
        // Converts meters to minutes, then degrees, then radians: 1852 m is 1 minute, 1/60 degree,
        // about 0.000291 rad.
        double angularDistance = Math.toRadians((distance / MINUTES_TO_METERS) / DEGREE_TO_MINUTES);
        double oldLat = Math.toRadians(latitude);
        double oldLong = Math.toRadians(longitude);

        // These are the formulas to find the new latitude and the new longitude
        double newLatitude =
                Math.asin(Math.sin(oldLat) * Math.cos(angularDistance)
                        + Math.cos(oldLat) * Math.sin(angularDistance)
                        * Math.cos(rBearing));
        double newLongitude =
                oldLong
                        + Math.atan2(
                        Math.sin(rBearing) * Math.sin(angularDistance) * Math.cos(oldLat),
                        Math.cos(angularDistance)
                                - Math.sin(oldLat) * Math.sin(newLatitude));

        // e.g. 190° becomes (190 + 540) mod 360 - 180 = -170°. The result lies in [-180°, 180°)
        // for inputs above -540°.
        newLongitude = (newLongitude + 3 * Math.PI) % (2 * Math.PI) - Math.PI; // normalize to -180 - +180 degrees

        return new LatLng(Math.toDegrees(newLatitude), Math.toDegrees(newLongitude));
    }

    /**
     * Converts coordinate in quarters of second to real coordinate used in other classes
     *
     * @param in coordinate
     * @return correct coordinate (if it's possible) or {@link Integer#MAX_VALUE}
     */
    public static double convertToCoordinate(int in) {
        // The input is in quarter seconds of arc: 90° is 90 * 3600 * 4 = 1296000, so the accepted
        // range ±2592000 equals ±180°.
        if ( in <= 2592000 &&
                in >= -2592000) {
            // e.g. 648000 gives 45.0.
            return (double) in * 90 / 1296000;
        }
        // Integer.MAX_VALUE marks an out-of-range input, and callers must check for it.
        return Integer.MAX_VALUE;
    }

    /**
     * Some devices with Android 7 have cutted some features from the AOSP ROM
     * @return {@code true} if some known obtrusions were detected and therefore some features should be disabled
     */
    public static boolean areAndroid7FeaturesDisabled() {
        // Matches only API 24 exactly, not 25, and only the listed Build.PRODUCT prefixes.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.N && (
                Build.PRODUCT.startsWith("herolte")
                || Build.PRODUCT.startsWith("hero2lte")
                || Build.PRODUCT.startsWith("zeroflte")
                || Build.PRODUCT.startsWith("dreamlte")
        );
    }

    /**
     * Converts map type ordinal used in app history to map type of
     * {@link com.google.android.gms.maps.GoogleMap}
     */
    public static int getMapTypeOrdinal(int oldViewTypeOrdinal) {
        // Stored values 1..3 map to satellite, terrain and hybrid; 0 and any unknown value fall
        // back to normal.
        switch (oldViewTypeOrdinal) {
            case 1:
                return GoogleMap.MAP_TYPE_SATELLITE;
            case 2:
                return GoogleMap.MAP_TYPE_TERRAIN;
            case 3:
                return GoogleMap.MAP_TYPE_HYBRID;
            default:
                return GoogleMap.MAP_TYPE_NORMAL;
        }
    }

    // region Network specific validations

    /**
     * Filters GSM cell identities that may be valid for queries
     *
     * @param cid GSM CID, PCI or psc
     * @return {@code true} if valid
     */
    public static boolean isGsmCid(int cid) {
        // Accepts 0..65534; 65535 and negative values are rejected.
        return (cid >= 0 && cid < 65535);
    }

    /**
     * Filters GSM cell areas that may be valid for queries
     *
     * @param lac GSM LAC or TAC
     * @return {@code true} if valid
     */
    public static boolean isAreaValid(int lac) {
        // Unlike isGsmCid, 0 is rejected here, giving a range of 1..65534.
        return lac > 0 && lac < 65535;
    }

    /**
     * Filters GSM BSIC that may be valid for queries
     *
     * @param bsic BSIC
     * @return {@code true} if valid
     */
    public static boolean isBsicValid(int bsic) {
        return bsic >= 0 && bsic <= 1030;
    }

    /**
     * Filters cids that may be valid for queries
     *
     * @param cid Cid
     * @return {@code true} if valid
     */
    public static boolean isCidValid(long cid) {
        // Rejects zero, negative values, 65535 and Integer.MAX_VALUE; values above 65535 otherwise
        // pass.
        return !(cid <= 0 || cid == Integer.MAX_VALUE || cid == 65535);
    }

    /**
     * Filters GSM LTE, UMTS code/psc that may be valid for queries
     *
     * @param code LTE pci or UMTS UARN psc
     * @return {@code true} if valid
     */
    public static boolean isCodeValid(int code) {
        // Range is 1..511; zero is rejected here while isPscValid accepts it.
        return code > 0 && code <= 511;
    }

    /**
     * Filters GSM LTE, UMTS UARN psc that may be valid for queries
     *
     * @param psc UPMTS UMARN PSC
     * @return {@code true} if valid
     */
    public static boolean isPscValid(int psc) {
        return psc >= 0 && psc <= 511;
    }

    /**
     * Filters CDMA SID codes that may be valid for queries
     *
     * @param sid CDMA SID
     * @return {@code true} if valid
     */
    public static boolean isSidValid(int sid) {
        // 2^15 is 32768, so valid SIDs are 0..32767.
        return sid >= 0 && sid < (int) Math.pow(2, 15);
    }
    // endregion

}
