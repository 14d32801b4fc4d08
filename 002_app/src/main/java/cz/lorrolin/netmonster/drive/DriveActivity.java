/*
 * Shows live details of the serving mobile cell (identity, signal levels and a looked-up location)
 * in a full-screen view and keeps the screen lit through a wake lock the user chose. Each
 * signal-strength callback from the telephony listener stores the new strength in networkInfo and
 * calls refreshData. refreshData builds a bundle for the current radio type and hands it to
 * locationProvider, which answers through onLocationLoaded on the UI thread. The public isWorking
 * flag is set for the whole round trip, so updates arriving meanwhile are dropped. While the
 * activity is paused, MonitorService runs instead, and onResume stops it.
 */
package cz.lorrolin.netmonster.drive;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.location.LocationData;
import cz.lorrolin.netmonster.monitor.MonitorInterface;
import cz.lorrolin.netmonster.monitor.MonitorService_;
import cz.lorrolin.netmonster.network.CellLocationProvider;
import cz.lorrolin.netmonster.network.NetworkBundle;
import cz.lorrolin.netmonster.network.NetworkInfo;
import cz.lorrolin.netmonster.network.NetworkTypeMapper;
import cz.lorrolin.netmonster.network.types.GsmInfo;
import cz.lorrolin.netmonster.network.types.LteInfo;
import cz.lorrolin.netmonster.network.types.Type;
import cz.lorrolin.netmonster.network.types.UmtsInfo;
import cz.lorrolin.netmonster.support.DoubleTapDetector;
import cz.lorrolin.netmonster.support.MCCMNCPair;
import cz.lorrolin.netmonster.support.RncCi3G;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Drive mode for NetMonster
 */

@EActivity(R.layout.drive_fragment)
public class DriveActivity extends Activity implements MonitorInterface {

    // For data loading / saving / update
    private SharedPreferences preferences;
    // Whether the light color scheme is active
    private boolean whiteScheme = true;
    // Number of wakelock
    private int wakeLockNumber = 1;
    // Wakelock
    private PowerManager.WakeLock lock;
    // Flag if we are working on something
    public boolean isWorking = false;
    // Context
    private Context context;

    /**
     * Registered in init and unregistered in onDestroy; it is an inner class, so it reads
     * isWorking and networkInfo directly.
     */
    private MyPhoneStateListener listener;
    /**
     * Read once in init and reused for every location lookup and for splitting UMTS cell ids, so a
     * network change is not picked up until the activity is recreated.
     */
    private MCCMNCPair networkCode;
    /**
     * Current scheme colours, kept so setupLocation can restore a value's normal colour after it
     * was shown in red.
     */
    private int textColor;
    private int backgroundColor;

    /**
     * Injected by AndroidAnnotations before init runs, as are the beans and views below.
     */
    @SystemService
    TelephonyManager telephony;
    @SystemService
    PowerManager power;
    @SystemService
    Vibrator vibrator;
    @Bean
    NetworkInfo networkInfo;
    @Bean
    CellLocationProvider locationProvider;

    /**
     * mainLayout receives the scheme background colour and the double-tap touches; dataLayout
     * holds the rows that hideAllChildren clears.
     */
    @ViewById FrameLayout mainLayout;
    @ViewById FrameLayout buttonLayout;
    @ViewById LinearLayout dataLayout;

    @ViewById ImageView colorScheme;

    /**
     * Each reading has a label view and a value view that are shown or hidden together.
     */
    @ViewById TextView cid;
    @ViewById TextView cidValue;
    @ViewById TextView lac;
    @ViewById TextView lacValue;
    @ViewById TextView rnc;
    @ViewById TextView rncValue;
    @ViewById TextView code;
    @ViewById TextView codeValue;
    @ViewById TextView rssi;
    @ViewById TextView rssiValue;
    @ViewById TextView rsrp;
    @ViewById TextView rsrpValue;
    @ViewById TextView rsrq;
    @ViewById TextView rsrqValue;
    @ViewById TextView snr;
    @ViewById TextView snrValue;
    @ViewById TextView provider;
    @ViewById TextView location;
    @ViewById TextView loading;
    @ViewById TextView noSignal;

    /**
     * Runs once the injected views exist, so colorScheme and the text views are not null here.
     */
    @AfterViews
    void init() {
        listener = new MyPhoneStateListener();
        // From this point signal callbacks can reach refreshData, possibly before the scheme and
        // wake lock below are set up.
        telephony.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        networkCode = networkInfo.networkCode();
        context = this;

        // Color picker
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        whiteScheme = preferences.getBoolean("whiteScheme", true);
        // The icon shows the scheme a tap would switch to, so the light scheme shows the dark
        // icon.
        if(whiteScheme){
            textColor = getResources().getColor(R.color.black);
            backgroundColor = getResources().getColor(R.color.white);
            colorScheme.setBackgroundResource(R.drawable.ic_brightness_dark);
        }else{
            textColor = getResources().getColor(R.color.white);
            backgroundColor = getResources().getColor(R.color.black);
            colorScheme.setBackgroundResource(R.drawable.ic_brightness_light);
        }

        // On the first drive the user must pick a wake-lock mode; until OK is pressed lock stays
        // null, which onPause, onResume and onDestroy all check for.
        if(preferences.getBoolean("firstDrive2", true)) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            // Inflating with a non-null root attaches the layout to that new LinearLayout and
            // returns the root, so dialogLayout is the wrapper and is set vertical here.
            LinearLayout dialogLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.drive_dialog, new LinearLayout(this));
            dialogLayout.setOrientation(LinearLayout.VERTICAL);

            final Spinner spinner = dialogLayout.findViewById(R.id.spinner);
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.wakeLockList));

            // Set adapter to spinner
            spinner.setAdapter(dataAdapter);

            // Not cancelable, so the only way out is OK, which always stores a choice and clears
            // the first-run flag.
            builder1.setTitle(R.string.drive_name)
                    .setView(dialogLayout)
                    .setCancelable(false)
                    .setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            int itemNum = spinner.getSelectedItemPosition();
                            // The chosen spinner position indexes a parallel array of numeric
                            // strings, so both arrays must stay the same length and order.
                            wakeLockNumber = Integer.parseInt(getResources().getStringArray(R.array.wakeLockDriveValues)[itemNum]);
                            // Stored as a string, and the else branch below parses it back with
                            // Integer.parseInt.
                            preferences.edit().putString("driveLock", ""+wakeLockNumber).apply();
                            preferences.edit().putBoolean("firstDrive2", false).apply();
                            // The value is passed straight to newWakeLock as its level flags; 0
                            // has no lock level of its own, so a partial lock is created in its
                            // place.
                            if(wakeLockNumber != 0)
                                lock = power.newWakeLock(wakeLockNumber, "DRIVE");
                            else
                                lock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "DRIVE");
                            // A value of 1 means the lock is created but never acquired, here or
                            // in onResume.
                            if(wakeLockNumber != 1 && !lock.isHeld())
                                lock.acquire();
                        }
                    });
            builder1.show();
        }else {
            // A saved 0 becomes 1 here, so on later runs the "0" choice ends up with a lock that
            // is never acquired.
            wakeLockNumber = Integer.parseInt(preferences.getString("driveLock", "1"));
            if (wakeLockNumber == 0)
                wakeLockNumber = 1;
            lock = power.newWakeLock(wakeLockNumber, "DRIVE");
        }

        // Every touch on mainLayout goes to a GestureDetector driven by DoubleTapDetector, which
        // is built from this activity's window.
        DoubleTapDetector doubleTap = new DoubleTapDetector(getWindow());
        final GestureDetector detector = new GestureDetector(this, doubleTap);

        mainLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });

        setupAllColors(textColor, backgroundColor);
    }

    @Override
    protected void onPause(){
        // Leaving for real, not finishing and not just rotating, frees the lock and starts the
        // background monitor so monitoring continues.
        if (!this.isFinishing() && !this.isChangingConfigurations()) {
            if (lock != null && lock.isHeld())
                lock.release();
            MonitorService_.intent(DriveActivity.this).start();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Mirrors onPause: the lock is taken again, except for mode 1, and the background monitor
        // is stopped so the two do not run together.
        if(lock != null && wakeLockNumber != 1 && !lock.isHeld())
            lock.acquire();
        MonitorService_.intent(DriveActivity.this).stop();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops signal callbacks before the views and beans go away.
        telephony.listen(listener, PhoneStateListener.LISTEN_NONE);
        if (lock != null && lock.isHeld())
            lock.release();
        super.onDestroy();
    }

    /**
     * Flips the scheme, saves it so init restores it next time, and repaints every view through
     * setupAllColors.
     */
    @Click(R.id.colorScheme)
    void changeColorScheme(){
        if(whiteScheme){
            textColor = getResources().getColor(R.color.white);
            backgroundColor = getResources().getColor(R.color.black);
            colorScheme.setBackgroundResource(R.drawable.ic_brightness_light);
            whiteScheme = false;
        }else{
            textColor = getResources().getColor(R.color.black);
            backgroundColor = getResources().getColor(R.color.white);
            colorScheme.setBackgroundResource(R.drawable.ic_brightness_dark);
            whiteScheme = true;
        }
        preferences.edit().putBoolean("whiteScheme", whiteScheme).apply();
        setupAllColors(textColor, backgroundColor);
    }

    /**
     * Starts one lookup cycle; isWorking is cleared on the early exits here, otherwise it stays
     * set until the location answer arrives.
     */
    public void refreshData(){
        isWorking = true;
        Log.d("NTM DB", "--- Called");
        // The raw telephony network type is mapped to this app's Type; UNKNOWN and UNSUPPORTED
        // show only the no-signal text.
        Type systemType = NetworkTypeMapper.getType(telephony.getNetworkType());
        Log.d("NTM DB", "-- NetType " + systemType);
        switch(systemType) {
            case GSM:
                GsmInfo gsmData = networkInfo.getGsmInfo();
                // No cell data for the reported type leaves the screen as it was and only releases
                // the flag, so the next signal callback tries again.
                if(gsmData == null) {
                    isWorking = false;
                    break;
                }
                NetworkBundle gsmBundle = new NetworkBundle(gsmData);
                // Passes this activity as the MonitorInterface callback, so the result comes back
                // through onLocationLoaded.
                locationProvider.getLocation(this, Type.GSM, networkCode, gsmBundle);
                break;
            case UMTS:
                UmtsInfo umtsData = networkInfo.getUmtsInfo();
                if(umtsData == null) {
                    isWorking = false;
                    break;
                }
                NetworkBundle bundle = new NetworkBundle(umtsData);
                locationProvider.getLocation(this, Type.UMTS, networkCode, bundle);
                break;
            case LTE:
                LteInfo lteData = networkInfo.getLteInfo();
                if(lteData == null) {
                    isWorking = false;
                    break;
                }
                NetworkBundle lteBundle = new NetworkBundle(lteData);
                locationProvider.getLocation(this, Type.LTE, networkCode, lteBundle);
                break;
            case UNKNOWN:
            case UNSUPPORTED:
                hideAllChildren();
                provider.setVisibility(View.GONE);
                location.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
                noSignal.setVisibility(View.VISIBLE);
                isWorking = false;
                break;
        }
    }

    /**
     * AndroidAnnotations posts this to the UI thread, because the location provider may answer
     * from another thread.
     */
    @UiThread
    @Override
    public void onLocationLoaded(LocationData locationData, Type systemType, NetworkBundle bundle) {
        // Every row is hidden first, so only the readings the layout method sets up below are
        // visible afterwards.
        hideAllChildren();
        loading.setVisibility(View.GONE);
        noSignal.setVisibility(View.GONE);
        switch(systemType) {
            case GSM:
                // Each radio type reads its own field of the bundle, which is the one that
                // refreshData filled for that type.
                setupGsmLayout(bundle.gsm);
                setupLocation(locationData);
                break;
            case UMTS:
                setupUmtsLayout(bundle.umts);
                setupLocation(locationData);
                break;
            case LTE:
                setupLteLayout(bundle.lte);
                setupLocation(locationData);
            default:
                isWorking = false;
                break;
        }


    }

    /**
     * A signal value of exactly 85 hides the level row; otherwise the row shows the value in dBm
     * under the RXL label.
     */
    private void setupGsmLayout(GsmInfo info){
        setupItem(provider, info.operator + " (" + info.type + ")");
        setupItem(cidValue, cid, String.valueOf(info.CID));
        setupItem(lacValue, lac, String.valueOf(info.LAC));
        if(info.signal == 85)
            hideItem(rssiValue, rssi);
        else {
            setupItem(rssiValue, rssi, info.signal + " " + getString(R.string.dBm));
            setupItem(rssi, getString(R.string.RXL));
        }
    }

    public void setupUmtsLayout(UmtsInfo info) {
        // RncCi3G is built from the raw cell id and the network code, and its rnc and cid fields
        // are shown in place of the raw id.
        RncCi3G rnccid = new RncCi3G(info.CID, networkCode.MCC, networkCode.MNC);
        setupItem(provider, info.operator + " (" + info.type + ")");
        setupItem(cidValue, cid, String.valueOf(rnccid.cid));
        setupItem(rncValue, rnc,  String.valueOf(rnccid.rnc));
        setupItem(lacValue, lac, String.valueOf(info.LAC));
        if(info.signal == 85)
            hideItem(rssiValue, rssi);
        else {
            setupItem(rssiValue, rssi, info.signal + " " + getString(R.string.dBm));
            setupItem(rssi, getString(R.string.RSCP));
        }
        // A code of -1 hides the PSC row; any other value is shown with the PSC label.
        if(info.CODE == -1)
            hideItem(codeValue, code);
        else {
            setupItem(codeValue, code, String.valueOf(info.CODE), getString(R.string.PSC));
        }
    }

    /**
     * Raw LTE readings are brought to display units before any row is filled, and the raw getters
     * are still used later to decide visibility.
     */
    private void setupLteLayout(LteInfo info){
        // Example: signal 20 gives 2*20-113 = -73; being a float, the row text reads "-73.0 dBm".
        float RSSI = 2*info.signal-113;
        float RSRP = info.getRsrp();
        // Positive values are negated and then scaled down when they are too large. Example: raw
        // 1050 becomes -1050 and then -105.0 dBm, while -95 passes through unchanged.
        if(RSRP > 0)
            RSRP *= -1;
        if(Math.abs(RSRP) > 140)
            RSRP /= 10;
        // Same handling with a 25 limit. Example: raw 105 becomes -105 and then -10.5 dB.
        float RSRQ = info.getRsrq();
        if(RSRQ > 0)
            RSRQ *= -1;
        if(Math.abs(RSRQ) > 25)
            RSRQ /= 10;
        // Example: raw 125 is shown as 12.5 dB.
        float RSSNR = info.getRssnr()/10f;

        setupItem(provider, info.operator + " (" + info.type + ")");
        // Shows the cell id as the high part and its low 8 bits. Example: 1000 gives 1000>>8 = 3
        // and 1000&0xFF = 232, so "3:232".
        setupItem(cidValue, cid, String.valueOf(info.CID >> 8) + ":"
                + String.valueOf(info.CID & 0xFF));
        setupItem(lacValue, lac, String.valueOf(info.LAC), getString(R.string.TAC));
        if(info.CODE == -1)
            hideItem(codeValue, code);
        else {
            setupItem(codeValue, code, String.valueOf(info.CODE), getString(R.string.PCI));
        }
        // Runs after the TAC row was set up, so the hide takes effect over it.
        if(info.LAC == 0xFFFE)
            hideItem(lacValue, lac); // TAC is invalid if TAC == 0xFFFE
        setupItem(rssiValue, rssi, RSSI + " dBm");
        setupItem(rssi, getString(R.string.RSSI));
        setupItem(rsrpValue, rsrp, RSRP + " dBm");
        setupItem(rsrqValue, rsrq, RSRQ + " dB");
        setupItem(snrValue, snr, RSSNR + " dB");
        // Unless the showMax preference is on, rows whose raw reading is Integer.MAX_VALUE or -1
        // are hidden again, and on the Nexus 5 model the SNR row is always hidden.
        if(!preferences.getBoolean("showMax", false)){
            revalidateLTE(rsrpValue, rsrp, info.getRsrp());
            revalidateLTE(rsrqValue, rsrq, info.getRsrq());
            revalidateLTE(snrValue, snr, info.getRssnr());
            if(Build.MODEL.equals("Nexus 5")){
                hideItem(snrValue, snr);
            }
        }
    }

    /**
     * Ends every successful lookup cycle by clearing isWorking, so the next signal callback can
     * start another refresh.
     */
    private void setupLocation(LocationData locationData){
        setupItem(location, locationData.location);
        // A false equality flag paints the value red, and a true one restores the scheme colour so
        // red does not linger from an earlier cell.
        if(!locationData.codeEquality)
            changeColor(codeValue, getResources().getColor(R.color.red));
        else
            changeColor(codeValue, textColor);
        if(!locationData.areaEquality)
            changeColor(lacValue, getResources().getColor(R.color.red));
        else
            changeColor(lacValue, textColor);

        // Alerts only for results the provider marks as new, and only when the notifyNew
        // preference is on.
        if(preferences.getBoolean("notifyNew", false) && locationData.isNew){
            // Play sound
            String location = preferences.getString("notifyNewSound", "DEFAULT_SOUND");
            Uri uri;
            // The stored string is either the default marker, which means the system notification
            // sound, or a sound URI to parse.
            if(location.equals("DEFAULT_SOUND"))
                uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            else
                uri = Uri.parse(location);
            // MediaPlayer.create returns null when the URI cannot be played; the player is
            // released in its completion listener once the sound ends.
            final MediaPlayer mp = MediaPlayer.create(this, uri);
            if (mp != null && !mp.isPlaying()) {
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                    }
                });
                mp.start();
            }
            // Vibrate
            if(preferences.getBoolean("notifyNewVibrate", false)){
                // A fixed 400 ms vibration, only when that preference is also on.
                vibrator.vibrate(400);
            }
        }

        isWorking = false;
    }

    /**
     * Walks only one level down: each LinearLayout directly inside dataLayout is treated as a row,
     * and all of its children are hidden; other direct children are left as they are.
     */
    private void hideAllChildren(){
        int counter = dataLayout.getChildCount();
        for(int i = 0; i < counter; i++)
            if(dataLayout.getChildAt(i) instanceof LinearLayout){
                LinearLayout childern = (LinearLayout) dataLayout.getChildAt(i);
                int childerns = childern.getChildCount();
                for(int y = 0; y < childerns; y++){
                    childern.getChildAt(y).setVisibility(View.GONE);
                }
            }
    }

    /**
     * Hides a reading's value and its label together so no orphaned label stays on screen.
     */
    private void hideItem(TextView item, TextView description){
        item.setVisibility(View.GONE);
        description.setVisibility(View.GONE);
    }

    /**
     * Used for single views such as provider and location that have no label view.
     */
    private void setupItem(TextView item, String inputValue){
        item.setVisibility(View.VISIBLE);
        item.setText(inputValue);
    }

    private void setupItem(TextView item, TextView description, String inputValue) {
        item.setVisibility(View.VISIBLE);
        item.setText(inputValue);
        description.setVisibility(View.VISIBLE);
    }

    /**
     * Also rewrites the label text, so one label view can read TAC or PCI instead of its layout
     * text.
     */
    private void setupItem(TextView item, TextView description, String inputValue, String descriptionValue){
        item.setVisibility(View.VISIBLE);
        item.setText(inputValue);
        description.setVisibility(View.VISIBLE);
        description.setText(descriptionValue);
    };

    /**
     * Text views get the text colour, and only mainLayout gets the background colour.
     */
    private void setupAllColors(int textColor, int colorBackground){
        changeColor(cid, textColor);
        changeColor(cidValue, textColor);
        changeColor(lac, textColor);
        changeColor(lacValue, textColor);
        changeColor(rnc, textColor);
        changeColor(rncValue, textColor);
        changeColor(code, textColor);
        changeColor(codeValue, textColor);
        changeColor(rssi, textColor);
        changeColor(rssiValue, textColor);
        changeColor(rsrp, textColor);
        changeColor(rsrpValue, textColor);
        changeColor(rsrq, textColor);
        changeColor(rsrqValue, textColor);
        changeColor(snr, textColor);
        changeColor(snrValue, textColor);
        changeColor(provider, textColor);
        changeColor(loading, textColor);
        changeColor(noSignal, textColor);
        // mainLayout is a FrameLayout, so the View overload is chosen and the background is set;
        // the calls above pass TextViews and so set text colour.
        changeColor(mainLayout, colorBackground);
    }

    /**
     * Which overload runs depends on the declared type of the argument, not on the object at
     * runtime.
     */
    private void changeColor(TextView item, int color){
        item.setTextColor(color);
    }

    private void changeColor(View item, int color){
        item.setBackgroundColor(color);
    }

    /**
     * Integer.MAX_VALUE and -1 are both treated as "no reading", and hide the value and its label.
     */
    private void revalidateLTE(TextView item, TextView description, int value){
        item.setVisibility((value == Integer.MAX_VALUE || value == -1) ? View.GONE : View.VISIBLE);
        description.setVisibility((value == Integer.MAX_VALUE || value  == -1) ? View.GONE : View.VISIBLE);
    }

    /**
     * Non-static, so it uses the activity's networkInfo and isWorking; callbacks while a lookup is
     * in progress are dropped, not queued.
     */
    public class MyPhoneStateListener extends PhoneStateListener
    {
        /* Get the Signal strength from the provider, each time there is an update */
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            // The strength is only stored when a refresh will also run, so networkInfo holds the
            // value that matches the last refresh.
            if(networkInfo != null && !isWorking) {
                networkInfo.setSignalStrength(signalStrength);
                refreshData();
            }
        }
    }
}
