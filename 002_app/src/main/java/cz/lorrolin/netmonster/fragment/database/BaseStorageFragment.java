/*
 * Base for fragments that need external storage. It checks the read permission, requests read and
 * write together from an optional grant button, and reports the outcome through
 * onPermissionGranted or onPermissionDenied. On API levels below 23 the permission counts as held.
 * When the permission is already held at activity creation, or is granted later,
 * MessengerHelper.connect runs before subclasses are told. The permission layout may be absent
 * from a subclass layout, so the show and hide helpers do nothing without it.
 */
package cz.lorrolin.netmonster.fragment.database;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.fragment.base.BaseToolbarFragment;
import cz.lorrolin.netmonster.utils.MessengerHelper;

/**
 * Fragment that takes care of storage permission
 */
public abstract class BaseStorageFragment extends BaseToolbarFragment {

    @Nullable
    @BindView(R.id.permission_layout)
    LinearLayout mPermissionLayout;

    /**
     * Called when permission is granted
     */
    protected abstract void onPermissionGranted();

    /**
     * Called when someone hits deny
     */
    protected void onPermissionDenied() {
    }

    /**
     * Returns true if application has permission to access storage
     * or it doesn't need it (API < 23)
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected boolean hasStoragePermission() {
        // getContext must be non-null here, so call this only while attached.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    protected void hidePermissionLayout() {
        if (mPermissionLayout != null) {
            mPermissionLayout.setVisibility(View.GONE);
        }
    }

    protected void showPermissionLayout() {
        if (mPermissionLayout != null) {
            mPermissionLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, which is READ_EXTERNAL_STORAGE as the first entry
        // requested in onPermRequest. An empty result, as from an interrupted request, counts as
        // denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            MessengerHelper.connect();
            onPermissionGranted();
        } else {
            onPermissionDenied();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (hasStoragePermission()) {
            MessengerHelper.connect();
        }
    }

    @Optional
    @OnClick(R.id.grant_permission)
    void onPermRequest() {
        // The request code 0 is not checked by onRequestPermissionsResult.
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }

}
