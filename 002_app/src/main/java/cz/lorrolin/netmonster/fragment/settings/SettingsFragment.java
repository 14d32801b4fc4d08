/*
 * Settings menu screen. After ButterKnife binds the views, the installed version name is written
 * into the version label. The general, notification, map and log rows each push a sub-settings
 * fragment through the base activity with replaceFragment(..., true). Other rows open the privacy
 * policy in a viewer, start an email chooser, or count hidden taps on the debug row before opening
 * DebugActivity.
 */
package cz.lorrolin.netmonster.fragment.settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.DebugActivity;
import cz.lorrolin.netmonster.activity.base.BaseActivity;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.fragment.base.BaseToolbarFragment;

/**
 * All common settings should be in here
 */
public class SettingsFragment extends BaseToolbarFragment {

    private static final String privacyPolicyUrl = "https://privacy.example/privacy_policy.pdf";

    @BindView(R.id.apk_version)
    TextView mApkVersion;

    /**
     * Taps still needed to open DebugActivity. Only meaningful while taps keep arriving within 10
     * s of each other.
     */
    private int debugClickCount;
    /**
     * Time of the last counted debug tap in ms. It starts at 0, so the first tap always takes the
     * reset branch.
     */
    private long lastDebugClickTime;

    @Override
    protected int getContentView() {
        return R.layout.fragment_settings_legacy;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        try {
            // If the package lookup fails, the label keeps whatever text the layout gives it.
            mApkVersion.setText(view.getContext().getPackageManager()
                    .getPackageInfo(view.getContext().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(-1);
    }

    @OnClick(R.id.action_general)
    void onChartClick() {
        getBaseActivity().replaceFragment(new SettingsGeneralFragment(), true);
    }

    @OnClick(R.id.action_notification)
    void onNotificationClick() {
        BaseActivity act = getBaseActivity();
        // API 26 and newer get the V26 variant of the notification settings screen; older releases
        // get the plain one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            act.replaceFragment(new SettingsNotificationFragmentV26(), true);
        } else {
            act.replaceFragment(new SettingsNotificationFragment(), true);
        }
    }

    @OnClick(R.id.action_map)
    void onMapClick() {
        getBaseActivity().replaceFragment(new SettingsMapFragment(), true);
    }

    @OnClick(R.id.action_log)
    void onLogClick() {
        getBaseActivity().replaceFragment(new SettingsLogFragment(), true);
    }

    @OnClick(R.id.action_privacy_policy)
    void onPrivacyPolicyClick() {

        try {
            Intent browser = new Intent(Intent.ACTION_VIEW);

            // The PDF address is appended unencoded as the url parameter of the Google Docs
            // viewer, so it opens in a browser.
            browser.setData(Uri.parse("http://docs.google.com/viewer?url=" + privacyPolicyUrl));

            // Any failure, for example no app able to handle ACTION_VIEW, is swallowed and the tap
            // does nothing.
            startActivity(browser);
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.author_layout)
    void onAuthorClick() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "hello@mail.example" });
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.settings_email));
            // The message/rfc822 type narrows the chooser to apps that handle email.
            intent.setType("message/rfc822");
            startActivity(Intent.createChooser(intent, getString(R.string.settings_email)));
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.debug_layout)
    void onDebugClick() {
        if (App.isDebugAllowed()) {
            // A tap within 10 s of the previous one decrements the counter. Trace: tap 1 sets 4,
            // then taps 2 to 5 give 3, 2, 1, 0, and DebouncingOnClickListener opens on the fifth
            // tap. The reset to 5 means five more quick taps are needed next time.
            if (lastDebugClickTime > System.currentTimeMillis() - 10000L) {
                lastDebugClickTime = System.currentTimeMillis();
                if (--debugClickCount == 0) {
                    Intent intent = new Intent(getContext(), DebugActivity.class);
                    startActivity(intent);
                    debugClickCount = 5;
                }
            } else {
                // A first tap, or one after a gap longer than 10 s, restarts the sequence with
                // four taps still to go.
                lastDebugClickTime = System.currentTimeMillis();
                debugClickCount = 4;
            }
        }
    }

}
