/*
 * Shows the serving cell's identity, signal values and looked-up location in a header grid, plus
 * which of 2G, 3G and 4G exist at the same site. A parseData overload reads the current cell from
 * NetworkInfo or from a platform CellInfo. When the cell ID differs from lastCellCid or
 * forceLocationRefresh is set, it asks CellLocationProvider for a location and returns, and the
 * UI-thread callback onLocationLoaded later redraws everything; otherwise it redraws the views
 * directly. Redraws go through per-technology refresh methods that show or hide paired value and
 * description views. operatorCode, lastCellCid and the working flag are shared between these
 * paths, and the host context is notified when a refresh finishes.
 */
package cz.lorrolin.netmonster.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.location.ActiveCellListener;
import cz.lorrolin.netmonster.location.LocationData;
import cz.lorrolin.netmonster.network.CellDB;
import cz.lorrolin.netmonster.network.CellDB$;
import cz.lorrolin.netmonster.network.CellLocationProvider;
import cz.lorrolin.netmonster.network.NetworkBundle;
import cz.lorrolin.netmonster.network.NetworkInfo;
import cz.lorrolin.netmonster.network.types.BaseInfo;
import cz.lorrolin.netmonster.network.types.CdmaInfo;
import cz.lorrolin.netmonster.network.types.GsmInfo;
import cz.lorrolin.netmonster.network.types.LteInfo;
import cz.lorrolin.netmonster.network.types.Type;
import cz.lorrolin.netmonster.network.types.UmtsInfo;
import cz.lorrolin.netmonster.support.MCCMNCPair;
import cz.lorrolin.netmonster.support.RncCi3G;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.brightify.torch.TorchService;

/**
 * Displays basic information about network
 */
@EViewGroup(R.layout.monitor_header)
public class MonitorHeaderView extends FrameLayout implements MonitorInterface {

    // internal
    public boolean working = false;             // if app is calculating
    public boolean initialised = false;         // if app is ready to provide data
    public boolean isEmergencyCalls = false;    // if app is determining emergency calls
    public boolean forceLocationRefresh = false;// ignore if Last Cell CID is same as current cell CID
    /**
     * Starts at -1 so the first cell seen triggers a location lookup; only otherTechnologies, on a
     * background thread, writes it.
     */
    public int lastCellCid = -1;                // last cell CID
    /**
     * Set by the parseData overloads before any refresh; refresh3G, the emergency-calls label and
     * the database query in otherTechnologies read its MCC and MNC, so it must be set first.
     */
    private MCCMNCPair operatorCode;            // last queried operator code

    /**
     * Injected system service, used only for the new-cell vibration in setLocation.
     */
    @SystemService
    Vibrator vibrator;

    @ViewById
    ProgressBar loading;
    @ViewById
    GridLayout layout;
    /**
     * Site badges whose visibility and colour are set by showOtherTechnologies.
     */
    @ViewById
    TextView available_3G, available_4G, available_2G;
    @ViewById
    LinearLayout infoLayout;

    /**
     * Value views; each pairs with a desc view of the same prefix, and the two are shown and
     * hidden together.
     */
    @ViewById
    TextView Provider, CID, CI, RNC, AREA, CODE, unsupported, BW;

    @ViewById
    TextView RSSI, RSRP, RSRQ, SNR, CQI, TA;

    // descriptions
    @ViewById
    TextView CIdesc, RNCdesc, CIDdesc, AREAdesc, CODEdesc, RSSIdesc, RSRPdesc, RSRQdesc, SNRdesc, CQIdesc, TAdesc, BWdesc, loadingDesc;

    // location
    @ViewById
    TextView LOC, LOCdesc;

    // injected
    @Bean
    CellLocationProvider provider;
    /**
     * Supplies the parsed GSM, UMTS and LTE info objects and the current operator code.
     */
    @Bean
    NetworkInfo networkInfo;

    // preferences
    public SharedPreferences preferences;


    /**
     * Only the context constructor exists; AndroidAnnotations builds the view through its
     * generated subclass, which inflates the layout and then calls init.
     */
    public MonitorHeaderView(Context context) {
        super(context);
    }

    /**
     * Marks the view ready so the refresh methods stop ignoring calls, and loads the default
     * preferences that later lookups read. It starts in the loading state, with every grid child
     * hidden and the spinner shown until onLocationLoaded hides it.
     */
    @AfterViews
    void init() {
        if (getContext() != null) {

            initialised = true;
            working = false;

            // preferences
            preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

            //setting up needed variables
            hideAllChildren(layout);
            loading.setVisibility(VISIBLE);
            loadingDesc.setVisibility(VISIBLE);

        }
    }

    public void parseData(Type type) {
        // The network code is read and stored before the switch, so every branch, including
        // failures, leaves operatorCode current.
        MCCMNCPair code = networkInfo.networkCode();
        operatorCode = code;

        // UNKNOWN, UNSUPPORTED, a missing info object and any other type all end with working
        // cleared and no lookup.
        if (type != Type.UNKNOWN) {
            switch (type) {
                case GSM:

                    final GsmInfo gsmInfo = networkInfo.getGsmInfo();

                    // just in case if failed to load GsmInfo, working = false, because we can't proceed further
                    if (gsmInfo == null) {
                        working = false;
                        break;
                    }

                    // check if we have same cellCID as current one, if positive, then just refresh loaded views
                    if (lastCellCid != gsmInfo.CID || forceLocationRefresh) {

                        // look up cell location, screen is refreshed once it is loaded
                        provider.getLocation(this, Type.GSM, code, new NetworkBundle(gsmInfo));

                    } else {
                        // Same cell as before: only signal values can have changed, so views are
                        // updated in place without hiding the grid first, and the location text
                        // from the last lookup stays.
                        refreshGSM(gsmInfo, false);

                        // location lookup is not needed, so we are not working anymore
                        dataRefreshed();
                    }
                    break;
                case UMTS:
                    final UmtsInfo umtsInfo = networkInfo.getUmtsInfo();

                    if (umtsInfo == null) {
                        working = false;
                        break;
                    }

                    // Same decision as the GSM case: a new CID or a forced refresh starts an
                    // asynchronous lookup whose result arrives in onLocationLoaded.
                    if (lastCellCid != umtsInfo.CID || forceLocationRefresh) {
                        provider.getLocation(this, Type.UMTS, code, new NetworkBundle(umtsInfo));
                    } else {
                        refresh3G(umtsInfo, false);
                        dataRefreshed();
                    }

                    break;
                case LTE:
                    final LteInfo lteInfo = networkInfo.getLteInfo();

                    if (lteInfo == null) {
                        working = false;
                        break;
                    }

                    if (lastCellCid != lteInfo.CID || forceLocationRefresh) {
                        provider.getLocation(this, Type.LTE, code, new NetworkBundle(lteInfo));
                    } else {
                        refreshLTE(lteInfo, false);
                        dataRefreshed();
                    }
                    break;
                case UNSUPPORTED:
                    // CDMA is not decoded here; the grid is replaced with an explanatory text.
                    unsupported();
                    working = false;
                    break;
                default:
                    working = false;
                    break;
            }
        } else {
            working = false;
        }
    }

    /**
     * Same flow as parseData(Type), but the info and operator code come from a platform CellInfo
     * object, so operatorCode is only updated when conversion succeeds; cell types other than GSM,
     * WCDMA and LTE just clear working.
     */
    public void parseData(CellInfo cell) {
        if (cell instanceof CellInfoGsm) {
            final GsmInfo.AllGsmInfo gsmInfo = networkInfo.getGsmInfo((CellInfoGsm) cell);

            if (gsmInfo == null) {
                working = false;
            } else {
                operatorCode = gsmInfo.code;
                if (lastCellCid != gsmInfo.info.CID || forceLocationRefresh) {
                    provider.getLocation(this, Type.GSM, gsmInfo.code, new NetworkBundle(gsmInfo.info));
                } else {
                    refreshGSM(gsmInfo.info, false);
                    dataRefreshed();
                }

            }

        } else if (cell instanceof CellInfoWcdma) {
            final UmtsInfo.AllUmtsInfo umtsInfo = networkInfo.getUmtsInfo((CellInfoWcdma) cell);

            if (umtsInfo == null) {
                working = false;
            } else {
                operatorCode = umtsInfo.code;
                if (lastCellCid != umtsInfo.info.CID || forceLocationRefresh) {
                    provider.getLocation(this, Type.UMTS, umtsInfo.code, new NetworkBundle(umtsInfo.info));
                } else {
                    refresh3G(umtsInfo.info, false);
                    dataRefreshed();
                }

            }

        } else if (cell instanceof CellInfoLte) {
            final LteInfo.AllLteInfo lteInfo = networkInfo.getLteInfo((CellInfoLte) cell);

            if (lteInfo == null) {
                working = false;
            } else {
                operatorCode = lteInfo.code;
                if (lastCellCid != lteInfo.info.CID || forceLocationRefresh) {
                    provider.getLocation(this, Type.LTE, lteInfo.code, new NetworkBundle(lteInfo.info));
                } else {
                    refreshLTE(lteInfo.info, false);
                    dataRefreshed();
                }
            }
        } else {
            working = false;
        }
    }

    /**
     * Ends a refresh that needed no lookup: clears working and the one-shot forceLocationRefresh,
     * then tells the host activity if it implements NetworkData; a host that doesn't is skipped by
     * catching the cast failure.
     */
    private void dataRefreshed() {
        working = false;
        forceLocationRefresh = false;

        try {
            ((NetworkData) getContext()).onNetworkDataRefreshed();
        } catch (ClassCastException e) {
        }
    }

    /**
     * Reuses the generic slots under CDMA labels: CID shows BSID, AREA shows NID, CODE shows SID
     * and TA shows Ec/Io.
     */
    public void refreshCDMA(CdmaInfo cdma, boolean hideAllViews) {

        if (initialised) {

            sendCidToLocationFragment(cdma.CID);

            if (hideAllViews)
                hideAllChildren(layout);

            if (!isSignalValid(cdma.signal)) {
                hideItem(RSSI, RSSIdesc);
            } else {
                setupItem(RSSI, RSSIdesc, String.valueOf(cdma.signal) + " dBm");
                setupItem(RSSIdesc, getContext().getString(R.string.RSSI));
            }

            // Ec/Io arrives in tenths of a dB; values of 0 or above, or of -200 or below, are
            // hidden, otherwise -75 is shown as -7.5dB.
            if (cdma.ecio >= 0 || cdma.ecio <= -200)
                hideItem(TA, TAdesc);
            else
                setupItem(TA, TAdesc, String.valueOf((double) cdma.ecio / 10) + "dB", getContext().getString(R.string.ecio));

            // Only SNR values from 2 to 8 inclusive are shown.
            if (cdma.snr < 2 || cdma.snr > 8)
                hideItem(SNR, SNRdesc);
            else
                setupItem(SNR, SNRdesc, String.valueOf(cdma.snr) + "dBm");

            // In emergency-calls mode the label is built from the stored operator code instead, so
            // MCC 230 and MNC 1 give the emergency text followed by " - 230 01".
            if (isEmergencyCalls)
                setupItem(Provider, getResources().getString(R.string.emergency_calls) + " - " + operatorCode.MCC + " " + refactorMNC(operatorCode.MNC));
            else
                setupItem(Provider, cdma.operator + " (" + cdma.type + ")");

            setupItem(CID, CIDdesc, reformatCID(String.valueOf(cdma.CID)), getResources().getString(R.string.BSID));
            setupItem(AREA, AREAdesc, String.valueOf(cdma.LAC), getResources().getString(R.string.NID));
            setupItem(CODE, CODEdesc, String.valueOf(cdma.CODE), getResources().getString(R.string.SID));
        }
    }

    /**
     * Values keep their slots: CID shows the cell ID through reformatCID and AREA shows the LAC,
     * while the GSM signal is labelled RXL.
     */
    public void refreshGSM(GsmInfo gsm, boolean hideAllViews) {

        if (initialised) {

            sendCidToLocationFragment(gsm.CID);

            if (hideAllViews)
                hideAllChildren(layout);

            // A signal outside -150 to -40 dBm is treated as unknown and hidden with its label.
            if (!isSignalValid(gsm.signal)) {
                hideItem(RSSI, RSSIdesc);
            } else {
                setupItem(RSSI, RSSIdesc, String.valueOf(gsm.signal) + " dBm");
                setupItem(RSSIdesc, getContext().getString(R.string.RXL));
            }

            if (isEmergencyCalls)
                setupItem(Provider, getResources().getString(R.string.emergency_calls) + " - " + operatorCode.MCC + " " + refactorMNC(operatorCode.MNC));
            else
                setupItem(Provider, gsm.operator + " (" + gsm.type + ")");

            setupItem(CID, CIDdesc, reformatCID(String.valueOf(gsm.CID)), getResources().getString(R.string.CellID));
            setupItem(AREA, AREAdesc, String.valueOf(gsm.LAC), getResources().getString(R.string.LAC));
        }
    }

    /**
     * UMTS signal is labelled RSCP; the full CID is shown in CI, while CID and RNC show the two
     * parts RncCi3G derives from it together with the operator code.
     */
    public void refresh3G(UmtsInfo umts, boolean hideAll) {

        if (initialised) {
            if (hideAll)
                hideAllChildren(layout);

            sendCidToLocationFragment(umts.CID);

            if (!isSignalValid(umts.signal)) {
                hideItem(RSSI, RSSIdesc);
            } else {
                setupItem(RSSI, RSSIdesc, String.valueOf(umts.signal) + " dBm");
                setupItem(RSSIdesc, getContext().getString(R.string.RSCP));
            }

            if (isEmergencyCalls)
                setupItem(Provider, getResources().getString(R.string.emergency_calls) + " - " + operatorCode.MCC + " " + refactorMNC(operatorCode.MNC));
            else
                setupItem(Provider, umts.operator + " (" + umts.type + ")");

            // split the long CID into RNC and cell id
            final RncCi3G code = new RncCi3G(umts.CID, operatorCode.MCC, operatorCode.MNC);
            setupItem(CI, CIdesc, String.valueOf(umts.CID));
            setupItem(CID, CIDdesc, reformatCID(String.valueOf(code.cid)), getResources().getString(R.string.CellID));
            setupItem(AREA, AREAdesc, String.valueOf(umts.LAC), getResources().getString(R.string.LAC));
            setupItem(RNC, RNCdesc, String.valueOf(code.rnc));

            // hide CODE when it is unknown
            if (umts.CODE != -1 && umts.CODE != Integer.MAX_VALUE) {
                setupItem(CODE, CODEdesc, String.valueOf(umts.CODE), getResources().getString(R.string.PSC));
            } else {
                // Reached when the PSC is -1 or Integer.MAX_VALUE, both treated as unknown.
                hideItem(CODE, CODEdesc);
            }
        }
    }

    /**
     * LTE fills more slots than the other technologies. Values are normalised first and then every
     * slot is filled. Last, unless the showMax preference is set, slots whose raw value is -1 or
     * Integer.MAX_VALUE are hidden again.
     */
    public void refreshLTE(LteInfo lte, boolean hideAll) {

        if (initialised) {
            sendCidToLocationFragment(lte.CID);

            if (hideAll)
                hideAllChildren(layout);

            // Signal is converted with dBm = 2 * value - 113, so 20 gives -73.0 dBm; this slot is
            // shown with no validity check.
            float fixedRssi = 2 * lte.signal - 113;
            float fixedRSRP = lte.getRsrp();

            // RSRP is forced negative and rescaled if it looks ten times too large: 1050 becomes
            // -1050 and then -105.0, while -95 is kept.
            if (fixedRSRP > 0) {
                fixedRSRP *= -1;
            }

            if (Math.abs(fixedRSRP) > 140) {
                fixedRSRP = fixedRSRP / 10;
            }

            float fixedRSRQ = lte.getRsrq();

            // Same treatment for RSRQ with a limit of 25: 110 becomes -110 and then -11.0.
            if (fixedRSRQ > 0) {
                fixedRSRQ *= -1;
            }

            if (Math.abs(fixedRSRQ) > 25) {
                fixedRSRQ = fixedRSRQ / 10;
            }

            // RSSNR is taken as tenths of a dB, so 150 shows as 15.0 dB.
            float fixedRSSNR = lte.getRssnr() / 10f;

            // emergency calls network is not same as used network
            if (isEmergencyCalls)
                setupItem(Provider, getResources().getString(R.string.emergency_calls) + " - " + operatorCode.MCC + " " + refactorMNC(operatorCode.MNC));
            else
                setupItem(Provider, lte.operator + " (" + lte.type + ")");

            setupItem(CI, CIdesc, String.valueOf(lte.CID));
            // The LTE cell identity is split into its upper bits (eNodeB) and its low 8 bits (cell
            // within the eNodeB), so 26888 shows as 105:8.
            setupItem(CID, CIDdesc, String.valueOf(lte.CID >> 8) + ":" + String.valueOf(lte.CID & 0xFF), getResources().getString(R.string.CellID));
            setupItem(AREA, AREAdesc, String.valueOf(lte.LAC), getContext().getString(R.string.TAC));

            // A known PCI is followed by its PSS:SSS pair from calculateCodes.
            if (lte.CODE == -1) {
                hideItem(CODE, CODEdesc);
            } else {
                setupItem(CODE, CODEdesc, String.valueOf(lte.CODE) + " " + calculateCodes(lte.CODE), getContext().getString(R.string.PCI));
            }

            // Runs after AREA was filled, so a TAC of 65534 overrides it and hides the slot.
            if (lte.LAC == 65534)
                hideItem(AREA, AREAdesc);

            setupItem(RSSI, RSSIdesc, String.valueOf(fixedRssi) + " dBm");
            setupItem(RSSIdesc, getContext().getString(R.string.RSSI));

            setupItem(RSRP, RSRPdesc, String.valueOf(fixedRSRP) + " dBm");
            setupItem(RSRQ, RSRQdesc, String.valueOf(fixedRSRQ) + " dB");
            setupItem(SNR, SNRdesc, String.valueOf(fixedRSSNR) + " dB");

            setupItem(CQI, CQIdesc, String.valueOf(lte.getCqi()));

            setupItem(TA, TAdesc, String.valueOf(lte.getTa()), getContext().getString(R.string.TA));

            // The raw getter values, not the normalised ones, decide visibility here; with showMax
            // on, unavailable values stay shown as numbers.
            if (!preferences.getBoolean("showMax", false)) {
                revalidateLTE(RSRP, RSRPdesc, lte.getRsrp());
                revalidateLTE(RSRQ, RSRQdesc, lte.getRsrq());
                revalidateLTE(SNR, SNRdesc, lte.getRssnr());
                revalidateLTE(CQI, CQIdesc, lte.getCqi());
                revalidateLTE(TA, TAdesc, lte.getTa());
                // SNR is always hidden on Nexus 5
                if (Build.MODEL.equals("Nexus 5")) {
                    hideItem(SNR, SNRdesc);
                }
            }


        }

    }

    // in case if we are using CDMA network
    public void unsupported() {
        // Hides the grid, shows the unsupported text and puts the CDMA label in Provider.
        if (initialised) {
            hideAllChildren(layout);

            unsupported.setVisibility(VISIBLE);
            unsupported.setText(getContext().getString(R.string.CDMA_text));

            // we are using CDMA network
            Provider.setText(getContext().getString(R.string.CDMA));
        }
    }

    /**
     * Value and description are hidden together so no label is left without a value.
     */
    private void hideItem(TextView item, TextView description) {
        item.setVisibility(GONE);
        description.setVisibility(GONE);
    }

    /**
     * Also used on a description view alone to change its text, as the refresh methods do for
     * RSSIdesc.
     */
    private void setupItem(TextView item, String inputValue) {
        item.setVisibility(VISIBLE);
        item.setText(inputValue);
    }

    /**
     * Shows the description without changing its text.
     */
    private void setupItem(TextView item, TextView description, String inputValue) {
        item.setVisibility(VISIBLE);
        item.setText(inputValue);
        description.setVisibility(VISIBLE);
    }

    /**
     * Also replaces the description text, which lets one slot carry technology-specific labels
     * such as LAC, TAC or NID.
     */
    private void setupItem(TextView item, TextView description, String inputValue, String descriptionValue) {
        item.setVisibility(VISIBLE);
        item.setText(inputValue);
        description.setVisibility(VISIBLE);
        description.setText(descriptionValue);
    }

    /**
     * Hides both views when the raw value is Integer.MAX_VALUE or -1, which this class treats as
     * not available; otherwise shows them.
     */
    private void revalidateLTE(TextView item, TextView description, int value) {
        item.setVisibility(value != Integer.MAX_VALUE && value != -1 ? VISIBLE : GONE);
        description.setVisibility(value != Integer.MAX_VALUE && value != -1 ? VISIBLE : GONE);
    }

    /**
     * Shows the looked-up location text and optionally alerts for a cell flagged as new. It then
     * clears working and notifies a NetworkData host the same way dataRefreshed does.
     */
    public void setLocation(LocationData location) {

        // making sure we have loaded location or extra data
        infoLayout.setVisibility(VISIBLE);
        setupItem(LOC, LOCdesc, location.location);

        if (preferences.getBoolean("notifyNew", false) && location.isNew) {

            // The preference stores either the value DEFAULT_SOUND, which maps to the system
            // default notification sound, or a ringtone URI string.
            String strRingtonePreference = preferences.getString("notifyNewSound", "DEFAULT_SOUND");

            Uri ringtoneUri;

            if (strRingtonePreference.equals("DEFAULT_SOUND"))
                ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            else
                ringtoneUri = Uri.parse(strRingtonePreference);

            // MediaPlayer.create returns null when the URI cannot be played, so playback is
            // guarded.
            MediaPlayer mp = MediaPlayer.create(getContext(), ringtoneUri);

            boolean mpIsPlaying = false;

            if (mp != null)
                mpIsPlaying = mp.isPlaying();

            if (mp != null && !mpIsPlaying)
                mp.start();

            // Vibration lasts 400 ms and does not depend on the sound setting.
            if (preferences.getBoolean("notifyNewVibrate", false))
                vibrator.vibrate(400);

        }

        working = false;

        try {
            ((NetworkData) getContext()).onNetworkDataRefreshed();
        } catch (ClassCastException e) {
        }
    }

    private String getBandwidth(double n) {
        int num = Math.abs((int) n);

        if (num > 0 && num <= 1.4)
            return "1.4 MHz";
        else if (num > 1.4 && num < 3)
            return "3 MHz";
        else if (num > 3 && num <= 5)
            return "5 MHz";
        else if (num > 5 && num < 10)
            return "10 MHz";
        else if (num > 10 && num <= 15)
            return "15 MHz";
        else if (num > 15 && num < 25)
            return "20 MHz";
        else
            return "? MHz";
    }

    /**
     * Finds the i in 0..2 for which PCI - i is divisible by 3, giving PSS = i and SSS = (PCI - i)
     * / 3; for PCI 301 that is i = 1, so the result is (1:100).
     */
    private String calculateCodes(int PCI) {
        // PCI = 3 * SSS + PSS
        int PSS = 0;
        int SSS = 0;

        for (int i = 0; i < 3; i++) {
            if ((PCI - i) % 3 == 0) {
                PSS = i;
                SSS = (PCI - i) / 3;
                break;
            }
        }

        return "(" + PSS + ":" + SSS + ")";
    }

    /**
     * With showDivider on, the last digit is set off in brackets, so 12345 becomes 1234(5);
     * otherwise the text is returned unchanged.
     */
    private String reformatCID(String CellID) {
        return preferences.getBoolean("showDivider", false) ? CellID.substring(0, CellID.length() - 1) + "(" + CellID.substring(CellID.length() - 1, CellID.length()) + ")" : CellID;
    }

    /**
     * Hides only the direct children of the given layout.
     */
    private void hideAllChildren(ViewGroup layout) {
        for (int i = 0, childrens = layout.getChildCount(); i < childrens; i++) {
            layout.getChildAt(i).setVisibility(GONE);
        }
    }

    /**
     * Accepts -150 to -40 inclusive as a plausible dBm reading.
     */
    private boolean isSignalValid(int signalRSSI) {
        return signalRSSI >= -150 && signalRSSI <= -40;
    }

    /**
     * Lookup callback, posted to the UI thread. For a cell other than lastCellCid it first starts
     * the background site scan. It then redraws the technology's views with hideAll true, so slots
     * left from the previous technology disappear, and shows the location. Afterwards it colours
     * CODE and AREA by the lookup's equality flags and leaves the loading state.
     */
    @UiThread
    @Override
    public void onLocationLoaded(LocationData location, Type type, NetworkBundle bundle) {
        switch (type) {
            case GSM:

                // just refresh if is last cell same
                if (lastCellCid != bundle.gsm.CID) {
                    otherTechnologies(bundle.gsm);
                }

                refreshGSM(bundle.gsm, true);
                setLocation(location);
                break;
            case UMTS:
                // just refresh if is last cell same
                if (lastCellCid != bundle.umts.CID) {
                    otherTechnologies(bundle.umts);
                }

                refresh3G(bundle.umts, true);
                setLocation(location);
                break;
            case LTE:

                // just refresh if is last cell same
                if (lastCellCid != bundle.lte.CID) {
                    otherTechnologies(bundle.lte);
                }

                refreshLTE(bundle.lte, true);
                setLocation(location);
                break;
            case CDMA:

                // just refresh if is last cell same
                if (lastCellCid != bundle.cdma.CID) {
                    otherTechnologies(bundle.cdma);
                }

                refreshCDMA(bundle.cdma, true);
                setLocation(location);
            default:
                working = false;
                break;
        }

        // highlightConflicts defaults to true, so conflicts are coloured unless the preference is
        // turned off.
        if (preferences.getBoolean("highlightConflicts", true)) {
            checkConflicts(CODE, location.codeEquality);
            checkConflicts(AREA, location.areaEquality);
        }

        loading.setVisibility(GONE);
        loadingDesc.setVisibility(GONE);

    }

    /**
     * Red marks a value that disagrees with the stored cell. Otherwise the normal text colour for
     * the platform level is restored, which is needed because the view keeps the red from an
     * earlier cell.
     */
    private void checkConflicts(TextView view, boolean equality) {
        if (!equality) {
            view.setTextColor(getResources().getColor(R.color.red));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                view.setTextColor(getResources().getColor(R.color.black));
            else
                view.setTextColor(getResources().getColor(R.color.font_color));
        }
    }

    /**
     * Runs on a background thread because it queries the Torch cell database. It records the CID
     * as lastCellCid, decides which generations exist at the site and hands the result to
     * showOtherTechnologies, which AndroidAnnotations posts to the UI thread.
     */
    @Background
    public void otherTechnologies(final BaseInfo baseInfo) {
        if (networkInfo != null) {

            lastCellCid = baseInfo.CID;

            final OtherTechnologies techs = new OtherTechnologies();

            // Looks up the serving cell by CID, MNC and MCC, with the codes taken from
            // operatorCode, so operatorCode must already match this cell.
            CellDB thisCell = TorchService.torch().load().type(CellDB.class).
                    filter(CellDB$.CID.equalTo(baseInfo.CID)).
                    and(CellDB$.MNC.equalTo(operatorCode.MNC)).
                    and(CellDB$.MCC.equalTo(operatorCode.MCC)).single();

            // Coordinates of 0 are treated as an unknown position, so no site search is made.
            if (thisCell != null && thisCell.lat != 0 && thisCell.lon != 0) {

                techs.activeTech = thisCell.NetworkType;

                // cells of the same operator at exactly the same position
                List<CellDB> otherCells = TorchService.torch().load().type(CellDB.class).filter(
                        CellDB$.lat.equalTo(thisCell.lat).
                                and(CellDB$.lon.equalTo(thisCell.lon).
                                        and(CellDB$.MNC.equalTo(thisCell.MNC)
                                        ))).list();

                // Every cell that shares the exact lat, lon and MNC marks its generation;
                // NetworkType values other than 2, 3 and 4 are ignored.
                for (CellDB cell : otherCells) {
                    switch (cell.NetworkType) {
                        case 2:
                            techs.network2G = true;
                            break;
                        case 3:
                            techs.network3G = true;
                            break;
                        case 4:
                            techs.network4G = true;
                            break;
                    }
                }


            } else {
                // Without a position only the serving cell's own generation is shown; an unknown
                // cell shows none, and activeTech 0 marks no badge as active.
                if (thisCell != null) {

                    techs.activeTech = thisCell.NetworkType;

                    techs.network4G = false;
                    techs.network3G = false;
                    techs.network2G = false;

                    switch (techs.activeTech) {
                        case 2:
                            techs.network2G = true;
                            break;
                        case 3:
                            techs.network3G = true;
                            break;
                        case 4:
                            techs.network4G = true;
                            break;
                    }
                } else {
                    techs.network4G = false;
                    techs.network3G = false;
                    techs.network2G = false;
                    techs.activeTech = 0;
                }

            }

            showOtherTechnologies(techs);

        }
    }

    @UiThread
    public void showOtherTechnologies(OtherTechnologies techs) {

        // The active generation is drawn black and the rest grey.
        int stateFalse = getContext().getResources().getColor(R.color.grey50),
                stateTrue = getContext().getResources().getColor(R.color.black);

        available_2G.setVisibility(techs.network2G ? VISIBLE : GONE);
        available_3G.setVisibility(techs.network3G ? VISIBLE : GONE);
        available_4G.setVisibility(techs.network4G ? VISIBLE : GONE);

        available_2G.setTextColor(techs.activeTech == 2 ? stateTrue : stateFalse);
        available_3G.setTextColor(techs.activeTech == 3 ? stateTrue : stateFalse);
        available_4G.setTextColor(techs.activeTech == 4 ? stateTrue : stateFalse);

    }

    /**
     * Pads one-digit MNCs to two digits: 1 becomes 01, while 230 stays 230.
     */
    private String refactorMNC(int MNC) {
        return MNC < 10 ? String.valueOf("0" + MNC) : String.valueOf(MNC);
    }

    /**
     * Tells a host implementing ActiveCellListener which cell is now served; a host that doesn't
     * implement it is skipped through the caught cast failure.
     */
    private void sendCidToLocationFragment(int CID) {
        try {
            ((ActiveCellListener) getContext()).onCellChanged(CID);
        } catch (ClassCastException e) {
        }
    }

    /**
     * Result passed from the background scan to the UI thread; activeTech 0 means no generation is
     * active.
     */
    public class OtherTechnologies {
        boolean network4G, network3G, network2G;
        int activeTech;

        OtherTechnologies() {
            network4G = false;
            network3G = false;
            network2G = false;
        }
    }

}
