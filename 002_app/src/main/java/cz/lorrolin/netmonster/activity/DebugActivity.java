/*
 * Shows a live diagnostic dump of telephony state and lets the user mail it. onCreate gets the
 * TelephonyManager and binds the views, and onStart runs refreshSignalInfo. Each refresh fills the
 * text views from TelephonyManager, CellRepository, SubscriptionManager and private SignalStrength
 * fields. A refresh that reaches its end posts another one two seconds later on the UI handler.
 * onStop clears that handler, which ends the loop until the next onStart. The send menu action
 * joins every view's text and dumpText into one email body.
 */
package cz.lorrolin.netmonster.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.base.BaseToolbarActivity;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.core.MccMncHelper;
import cz.lorrolin.netmonster.model.MccMnc;
import cz.lorrolin.netmonster.network.NetworkTypeMapper;

import lib.core.common.CellRepository;
import lib.core.model.CellInfo2;

import java.util.List;

public class DebugActivity extends BaseToolbarActivity {

    @BindView(R.id.debug_device)
    TextView mDevice;
    @BindView(R.id.debug_network)
    TextView mNetwork;
    @BindView(R.id.debug_networkSignal)
    TextView mNetworkSignal;
    @BindView(R.id.debug_networkData)
    TextView mNetworkData;
    @BindView(R.id.debug_networkCell)
    TextView mNetworkCell;
    @BindView(R.id.debug_networkOperator)
    TextView mNetworkOperator;
    @BindView(R.id.debug_networkOperatorDualSim)
    TextView mNetworkOperatorDualSim;
    @BindView(R.id.debug_networkLteSignal)
    TextView mNetworkLteSignal;
    @BindView(R.id.debug_internal_main)
    TextView mInternalMain;
    @BindView(R.id.debug_internal_neighbour)
    TextView mInternalNeighbour;
    @BindView(R.id.debug_networkPcc)
    TextView mLtePcc;

    /**
     * Assigned in onCreate, before onStart first calls refreshSignalInfo, which relies on it.
     */
    private TelephonyManager telephonyManager;

    /**
     * Null until a refresh reaches the code-dump step; if the user sends before then, string
     * concatenation writes the word null into the mail.
     */
    private String dumpText;

    /**
     * Posts one refresh after 2000 ms. The callback does nothing once the bound views have been
     * set to null, as unbind does, so a late callback does not touch cleared fields.
     */
    private void scheduleRefresh() {
        getHandlerUi().postDelayed(() -> {
            if (mNetworkSignal != null) {
                refreshSignalInfo();
            }
        }, 2000);
    }

    /**
     * Fills the views in a fixed order. Only some steps sit inside try blocks; an exception in an
     * unguarded step ends this refresh before scheduleRefresh, so the loop stops until onStart
     * runs again.
     */
    private void refreshSignalInfo() {
        // Refresh network type
        {
            int networkType = telephonyManager.getNetworkType();
            // Gives the type name, the technology name and the raw integer, separated by " | ".
            String text = NetworkTypeMapper.getTypeName(networkType) + " | " + NetworkTypeMapper.getTechnologyName(networkType) + " | " + networkType;

            mNetwork.setText(text);
        }

        SignalStrength orig;

        // Refresh signal strength
        {
            // Indexes 1, 2 and 3 are labelled SIM-1, SIM-2 and SIM-MTK. Index 0 is kept in orig,
            // outside this block, because the LTE step reads its private fields later.
            SignalStrength d0 = CellRepository.getInstance().getTelephony().getSignal(1);
            SignalStrength d1 = CellRepository.getInstance().getTelephony().getSignal(2);
            SignalStrength mtk = CellRepository.getInstance().getTelephony().getSignal(3);
            orig = CellRepository.getInstance().getTelephony().getSignal(0);
            String text = "";

            if (d0 != null) {
                text += "[SIM-1] " + d0.toString() + "\n";
            }

            if (d1 != null) {
                // With only SIM-1 and SIM-2 present the text is "[SIM-1] a\n[SIM-2] b", because
                // only the SIM-1 line carries its own newline.
                text += "[SIM-2] " + d1.toString();
            }

            if (mtk != null) {
                if (!text.isEmpty()) {
                    text += "\n";
                }
                text += "[SIM-MTK] " + mtk.toString();
            }

            // orig is printed without a label when it is the only source; otherwise it goes on a
            // new line prefixed "[ORIG] ".
            if (orig != null) {
                if (text.isEmpty()) {
                    text = "";
                } else {
                    text += "\n";
                    text += "[ORIG] ";
                }

                text += orig.toString();
            }

            // All four sources were null.
            if (text.isEmpty()) {
                text = "-";
            }

            mNetworkSignal.setText(text);


            try {
                // The catch covers any exception from this query, such as a refused permission,
                // and shows the not-available text. A null list leaves the view's previous text in
                // place.
                List<CellInfo> infos = telephonyManager.getAllCellInfo();
                if (infos != null) {
                    // Every ", " in the list's text becomes two blank lines. This splits list
                    // entries, and also any commas inside an entry's own text.
                    mNetworkData.setText(infos.toString().replace(", ", "\n\n\n"));
                }
            } catch (Exception e) {
                mNetworkData.setText(getString(R.string.debug_not_available));
            }
        }


        // Cell info
        {
            try {
                CellLocation cellLocationD0 = CellRepository.getInstance().getTelephony().getCell(1);
                CellLocation cellLocationD1 = CellRepository.getInstance().getTelephony().getCell(2);
                // Same labelling scheme as the signal text: the TelephonyManager location gets
                // "[TM] " only when a SIM entry precedes it. If all three are null, the view is
                // set to empty text.
                CellLocation cellLocation = telephonyManager.getCellLocation();

                String tmp = "";

                if (cellLocationD0 != null) {
                    tmp = "[SIM-1] " + cellLocationD0.toString();
                }

                if (cellLocationD1 != null) {
                    tmp = tmp.isEmpty()
                            ? "[SIM-2] " + cellLocationD1.toString()
                            : tmp + "\n[SIM-2] " + cellLocationD1.toString();
                }

                if (cellLocation != null) {
                    tmp = tmp.isEmpty()
                            ? cellLocation.toString()
                            : tmp + "\n[TM] " + cellLocation;
                }

                mNetworkCell.setText(tmp);
            } catch (Exception tmp) {
                mNetworkCell.setText(getString(R.string.debug_not_available));
            }


            // Operator info
            {
                // Here operators use indexes 0 and 1 for SIM-1 and SIM-2, whereas the signal and
                // cell calls above use 1 and 2.
                MccMnc s0 = CellRepository.getInstance().getTelephony().getNetworkOperator(0);
                MccMnc s1 = CellRepository.getInstance().getTelephony().getNetworkOperator(1);
                MccMnc net = MccMncHelper.parse(telephonyManager.getNetworkOperator());
                String n0 = CellRepository.getInstance().getSimOperator(0);
                String n1 = CellRepository.getInstance().getSimOperator(1);
                String n01 = telephonyManager.getSimOperator();
                StringBuilder builder = new StringBuilder();
                // The first line always pairs the TelephonyManager network operator with its SIM
                // operator; per-SIM lines follow only when that SIM's network operator is
                // non-null.
                builder.append("Network: ").append(net).append(" / SIM: ").append(n01);

                if (s0 != null) {
                    if (builder.length() > 0) {
                        builder.append("\n");
                    }
                    builder.append("[SIM-1] Network: ").append(s0).append(" / SIM: ").append(n0);
                }

                if (s1 != null) {
                    if (builder.length() > 0) {
                        builder.append("\n");
                    }
                    builder.append("[SIM-2] Network: ").append(s1).append(" / SIM: ").append(n1);
                }


                String txt = builder.toString();
                if (TextUtils.isEmpty(txt)) {
                    mNetworkOperator.setText(getString(R.string.debug_not_available));
                } else {
                    mNetworkOperator.setText(txt);
                }


                // Dual sim
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1 || !App.getInstance().hasPhoneStatePermission()) {
                    // SubscriptionManager.from needs API 22, and the active subscription list
                    // needs the phone-state permission, so both are checked before querying.
                    mNetworkOperatorDualSim.setText(getString(R.string.debug_not_available));
                } else {
                    SubscriptionManager subscriptionManager = SubscriptionManager.from(this);
                    List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();

                    String dual = "";
                    boolean first = true;

                    // A null list leaves the text empty. Each SIM becomes one line, such as "[0]
                    // <carrier> / <mcc> <mnc>, ID: provided"; the ICCID itself is never shown,
                    // only whether it is present.
                    if (subscriptionInfoList != null) {
                        for (SubscriptionInfo info : subscriptionInfoList) {
                            if (!first) {
                                dual += "\n";
                            }
                            first = false;

                            dual += "[" + info.getSimSlotIndex() + "] "
                                    + info.getCarrierName() + " / " + info.getMcc() + " " + info.getMnc()
                                    + ", ID: " + (TextUtils.isEmpty(info.getIccId()) ? "none" : "provided");
                        }
                    }

                    mNetworkOperatorDualSim.setText(dual);
                }


                // LTE signal
                try {
                    // Reads private SignalStrength fields by reflection. If any field is missing,
                    // or orig is null (so get throws), the catch shows the not-available text
                    // instead.
                    java.lang.reflect.Field lteSignal = SignalStrength.class.getDeclaredField("mLteSignalStrength");
                    lteSignal.setAccessible(true);

                    java.lang.reflect.Field rsrp = SignalStrength.class.getDeclaredField("mLteRsrp");
                    rsrp.setAccessible(true);

                    java.lang.reflect.Field rsrq = SignalStrength.class.getDeclaredField("mLteRsrq");
                    rsrq.setAccessible(true);

                    java.lang.reflect.Field snr = SignalStrength.class.getDeclaredField("mLteRssnr");
                    snr.setAccessible(true);

                    java.lang.reflect.Field cqi = SignalStrength.class.getDeclaredField("mLteCqi");
                    cqi.setAccessible(true);


                    // Field.get returns int fields boxed, hence the Integer casts.
                    Integer mLteSignalStrength = (Integer) lteSignal.get(orig);
                    Integer mLteRsrp = (Integer) rsrp.get(orig);
                    Integer mLteRsrq = (Integer) rsrq.get(orig);
                    Integer mLteRssnr = (Integer) snr.get(orig);
                    Integer mLteCqi = (Integer) cqi.get(orig);

                    mNetworkLteSignal.setText("RSSI: " + mLteSignalStrength + " | RSRP: " + mLteRsrp + " | RSRQ: " + mLteRsrq + " | SNR: " + mLteRssnr + " | CQI:" + mLteCqi);
                } catch (Exception e2) {
                    mNetworkLteSignal.setText(getString(R.string.debug_not_available));
                }

                // Each cell is printed through its toString, with a blank line between cells.
                mInternalMain.setText(TextUtils.join("\n\n", CellRepository.getInstance().getMainCells()));
                mInternalNeighbour.setText(TextUtils.join("\n\n", CellRepository.getInstance().getNeighbourCells()));

                {
                    // Builds Java statements, one per cell: main cells first as
                    // "mergedMain.add(<toCode>);", then neighbour cells as
                    // "mergedNeighbour.add(<toCode>);". The send action attaches them under
                    // [CODE].
                    StringBuilder mainBuilder = new StringBuilder();

                    for (CellInfo2 cell : CellRepository.getInstance().getMainCells()) {
                        mainBuilder
                                .append("mergedMain.add(")
                                .append(cell.toCode())
                                .append(");\n");
                    }

                    for (CellInfo2 cell : CellRepository.getInstance().getNeighbourCells()) {
                        mainBuilder
                                .append("mergedNeighbour.add(")
                                .append(cell.toCode())
                                .append(");\n");
                    }

                    dumpText = mainBuilder.toString();
                }


                // Channel configs are only read on API 28 or later; older devices get the
                // not-available text with an "(Android P+)" suffix.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    mLtePcc.setText(getString(R.string.debug_not_available) + " (Android P+)");
                } else {
                    java.util.Collection<?> configs = CellRepository.getInstance().getChannelConfigSource().getConfigs();
                    String pcc = configs.toString();

                    // An empty collection shows plain not-available text instead of "[]".
                    if (configs.isEmpty()) {
                        pcc = getString(R.string.debug_not_available);
                    }

                    mLtePcc.setText(pcc);
                }

                // Each refresh that reaches its end schedules the next one.
                scheduleRefresh();
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_debug;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before onStart, whose refresh calls this manager.
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        // Fills the @BindView fields through DebugActivity_ViewBinding; the setText below needs
        // mDevice already bound.
        ButterKnife.bind(this);
        setToolbarTitle(R.string.debug_subtitle);

        mDevice.setText(
                Build.MANUFACTURER + " " +
                        Build.MODEL + " (" + Build.PRODUCT + ") " +
                        "/  API " + Build.VERSION.SDK_INT
        );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_debug, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Builds the mail body from the current text of every view in a fixed order, then the
        // internal cell lists and dumpText. The message/rfc822 type limits the chooser to apps
        // that send mail.
        if (item.getItemId() == R.id.action_send) {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{"bugs@support.example"});
            i.putExtra(Intent.EXTRA_SUBJECT, "NetMonster bug report");
            i.putExtra(Intent.EXTRA_TEXT,
                    mDevice.getText().toString() + "\n" +
                            "20.04.2019 14:06:07 +0200 / 2.10.4 release\n\n" +
                            mNetwork.getText().toString() + "\n\n" +
                            mNetworkSignal.getText().toString() + "\n\n" +
                            mNetworkLteSignal.getText().toString() + "\n\n" +
                            mNetworkCell.getText().toString() + "\n\n" +
                            mNetworkOperator.getText().toString() + "\n\n" +
                            mNetworkOperatorDualSim.getText().toString() + "\n\n" +
                            mNetworkData.getText().toString() + "\n\n" +
                            mLtePcc.getText().toString() + "\n\n" +

                            "[MAIN]\n" + mInternalMain.getText().toString() + "\n\n" +
                            "[NEIG]\n" + mInternalNeighbour.getText().toString() + "\n\n" +
                            "[CODE]\n" + dumpText + "\n\n" +
                            getString(R.string.debug_what_is_wrong) + "\n\n");
            i.setType("message/rfc822");

            startActivity(Intent.createChooser(i, getString(R.string.debug_title)));
        }

        // Returns the superclass result even after the send action is handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs the first refresh right away, which also starts the two-second loop.
        refreshSignalInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes every pending callback and message on the UI handler, including the queued
        // refresh, which ends the loop.
        getHandlerUi().removeCallbacksAndMessages(null);
    }

}
