/*
 * Lets the user choose an export format and filter, then starts an ExportUtils export if storage
 * permission is held, and otherwise calls onPermRequest. Each choice comes from a single-choice
 * dialog, and the picked index is mapped to an enum constant. While its view exists, the fragment
 * is registered as an ExportUtils listener. startExport disables the button and shows an
 * indefinite snackbar. onExportFinish later either updates that snackbar and re-enables the
 * button, or falls back to a Toast when the fragment is not ready or no snackbar exists.
 */
package cz.lorrolin.netmonster.fragment.database;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.dialog.ConfirmDialog;
import cz.lorrolin.netmonster.dialog.bottom.SingleChoiceDialog;
import cz.lorrolin.netmonster.imports.utils.ExportUtils;

/**
 * Lets the user pick an export format and filter, then starts an ExportUtils run. The result
 * comes back through the ExportListener callbacks.
 */
public class ExportFragment extends BaseStorageFragment implements SingleChoiceDialog.OnSingleChoiceListener, ExportUtils.ExportListener {

    /**
     * Request codes passed to SingleChoiceDialog and handed back to onSingleChoiceSelected, which
     * uses them to tell the format answer from the filter answer, so the two values must differ.
     */
    private static final int REQUEST_FORMAT = 1;
    private static final int REQUEST_FILTER = 2;

    @BindView(R.id.export_format_name) TextView mFormatName;
    @BindView(R.id.export_filter_name) TextView mFilterName;
    @BindView(R.id.action_export) FloatingActionButton mFab;

    /**
     * Current choices, used as export arguments and preselected in the dialogs through ordinal();
     * they start as NETMONSTER and LOGGED until the user picks otherwise.
     */
    private ExportUtils.ExportFormat exportFormat = ExportUtils.ExportFormat.NETMONSTER;
    private ExportUtils.ExportFilter exportFilter = ExportUtils.ExportFilter.LOGGED;

    /**
     * Assigned only in startExport, so it stays null until the first export and sends
     * onExportFinish to the Toast branch.
     */
    Snackbar snackbar;

    public static ExportFragment newInstance() {
        return new ExportFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_database_export;
    }

    @Override
    protected void onPermissionGranted() {
        // Reverses what onViewCreated does without permission: the export button reappears and the
        // permission layout is hidden.
        mFab.setVisibility(View.VISIBLE);
        hidePermissionLayout();
    }

    @Override
    public void onSingleChoiceSelected(int requestCode, int which, String text) {
        // which is the row index in the list built by onExportFormatRequest or
        // onExportFilterRequest, so picking row 1 of the format list sets exportFormat to
        // ExportFormat.values()[1] and puts that row's text into mFormatName. An unknown request
        // code leaves target null and changes nothing.
        TextView target = null;
        switch (requestCode) {
            case REQUEST_FORMAT:
                exportFormat = ExportUtils.ExportFormat.values()[which];
                target = mFormatName;
                break;
            case REQUEST_FILTER:
                exportFilter = ExportUtils.ExportFilter.values()[which];
                target = mFilterName;
                break;
        }

        if (target != null) {
            target.setText(text);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come before mFab is touched below.
        ButterKnife.bind(this, view);
        ExportUtils.addListener(this);
        // Without permission the button is hidden and the permission layout shown;
        // onPermissionGranted undoes both.
        if (!hasStoragePermission()){
            mFab.setVisibility(View.GONE);
            showPermissionLayout();
        }

        setToolbarTitle(R.string.toolbar_database_export);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /*
        On click callbacks
     */

    @OnClick(R.id.action_export)
    void onExportRequest() {
        // Permission is checked again at click time; without it no export starts and onPermRequest
        // runs instead.
        if (hasStoragePermission()){
            startExport();
        }
        else{
            onPermRequest();
        }
    }

    private void startExport() {
        // The button stays disabled until onExportFinish re-enables it on the snackbar path, so
        // a second export cannot start from this screen meanwhile.
        mFab.setEnabled(false);
        // Show snackbar saying we're exporting
        snackbar = Snackbar.make(mFab, R.string.export_exporting, Snackbar.LENGTH_INDEFINITE);
        // The snackbar's own text view is looked up by id only so its text can be recoloured
        // white.
        TextView snackbarTextView = snackbar.getView()
                .findViewById(R.id.snackbar_text);
        snackbarTextView.setTextColor(Color.WHITE);
        snackbar.show();


        // The exported count arrives later through onExportFinish, not from this call.
        new ExportUtils().export(exportFilter, exportFormat);
    }

    @OnClick(R.id.export_help)
    void onExportHelpClick() {
        ConfirmDialog.newInstance(getString(R.string.database_export_help), false, null, 0)
                .show(getFragmentManager(), "ConfirmDialog");
    }

    @OnClick(R.id.action_format)
    void onExportFormatRequest() {
        // The order must match ExportUtils.ExportFormat, because the picked index is mapped
        // with values()[which] and the current ordinal preselects the row.
        String[] formats = new String[]{
                getString(R.string.database_export_format_netmonster),
                getString(R.string.database_export_format_clf),
                getString(R.string.database_export_format_json)
        };

        // The current ordinal preselects a row, this fragment receives the answer, and
        // REQUEST_FORMAT routes it to exportFormat.
        SingleChoiceDialog.newInstanceWithRequestCode(
                getString(R.string.database_export_format),
                formats,
                exportFormat.ordinal(),
                this,
                REQUEST_FORMAT)
                .show(getFragmentManager(), "SingleChoiceDialog");
    }

    @OnClick(R.id.action_export_filter)
    void onExportFilterRequest() {
        // The order must match ExportUtils.ExportFilter, for the same index mapping as the
        // format list.
        String[] formats = new String[]{
                getString(R.string.database_export_filter_logged),
                getString(R.string.database_export_filter_imported),
                getString(R.string.database_export_filter_conflicted)
        };

        // REQUEST_FILTER routes the answer to exportFilter and mFilterName; the local array holds
        // filter labels despite its name.
        SingleChoiceDialog.newInstanceWithRequestCode(
                getString(R.string.database_export_filter),
                formats,
                exportFilter.ordinal(),
                this,
                REQUEST_FILTER)
                .show(getFragmentManager(), "SingleChoiceDialog");


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The listener registry is static, so this remove must stay paired with the add in onViewCreated, or
        // the registry keeps referencing this fragment.
        ExportUtils.removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onExportFinish(int count) {
        // The snackbar is reused only while the fragment is ready and a snackbar exists; otherwise
        // the count goes into a Toast built from the application context, which does not need this
        // fragment.
        if (isReady() && snackbar != null) {
            String snackbarFormatString = getString(R.string.export_success);
            // The export_success string is a format pattern filled with the count, so a count of
            // 42 is inserted at its placeholder.
            String formattedSnackbarString = String.format(snackbarFormatString, count);
            snackbar.setText(formattedSnackbarString);
            // ExportFinishedRunnable receives this fragment and runs on the UI handler 1500 ms
            // later, leaving the success text visible until then.
            getBaseActivity().getHandlerUi().postDelayed(new ExportFinishedRunnable(this), 1500);
            mFab.setEnabled(true);
        } else {
            String formatString = getString(R.string.export_success);
            String formattedString = String.format(formatString, count);
            Toast.makeText(App.getContext(), formattedString, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onExportStart() {
    }
}
