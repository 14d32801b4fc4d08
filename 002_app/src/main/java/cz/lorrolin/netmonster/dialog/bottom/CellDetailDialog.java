/*
 * Bottom sheet of actions for one Cell held in the fragment arguments: view it on a map, navigate
 * to it, share it, download its missing data, edit it, or erase its stored row. onViewCreated()
 * shows each action only when it applies. Each click handler does its work and then closes the
 * sheet through hide(). Every handler reads the cell afresh through getCell().
 */
package cz.lorrolin.netmonster.dialog.bottom;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.EditActivity;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.core.Theme;
import cz.lorrolin.netmonster.database.CaughtCell;
import cz.lorrolin.netmonster.dialog.ShareDialog;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.utils.CoreUtils;

import lib.core.client.DownloadStrategy;

/**
 * Dialog like spinner showing cell details
 */
public class CellDetailDialog extends BottomFragment {

    public static final String TAG = "CellDetailDialog";

    private static final String KEY_CELL = "cell";
    private static final String KEY_ALLOW_SHARE = "allow_share";

    @BindView(R.id.action_map)
    View mActionMap;
    @BindView(R.id.action_navigate)
    View mActionNavigate;
    @BindView(R.id.share_text)
    TextView mTextShare;
    @BindView(R.id.action_share)
    View mActionShare;
    @BindView(R.id.action_download)
    View mActionDownload;
    @BindView(R.id.action_download_progress)
    ProgressBar mProgressBar;

    /**
     * The cell and the share flag are put in a Bundle passed to setArguments(); getCell() reads the cell back
     * from getArguments() under KEY_CELL on every call.
     */
    public static CellDetailDialog newInstance(Cell cell, boolean canShare) {
        CellDetailDialog dialog = new CellDetailDialog();
        Bundle args = new Bundle();
        args.putParcelable(KEY_CELL, cell);
        args.putBoolean(KEY_ALLOW_SHARE, canShare);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_cell_detail;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        boolean showLocation = getCell().hasValidCoordinates();
        // Sharing is offered for Czech networks (MCC 230) only
        boolean showShare = getCell().getNetworkCode().getMcc() == 230 && getCell().isShareable() && getArguments().getBoolean(KEY_ALLOW_SHARE, false);

        // Map and navigate appear only when the cell has valid coordinates and some installed app
        // resolves the intent; otherwise GONE removes them from the layout.
        mActionMap.setVisibility(showLocation && CoreUtils.isPossibleToHandleIntent(buildMapIntent()) ? View.VISIBLE : View.GONE);
        mActionNavigate.setVisibility(showLocation && CoreUtils.isPossibleToHandleIntent(CoreUtils.getNavigationIntent(getCell().getLatitude(), getCell().getLongitude())) ? View.VISIBLE : View.GONE);
        // Besides the MCC check, share needs isShareable() and the newInstance() flag, which reads
        // as false when absent.
        mActionShare.setVisibility(showShare ? View.VISIBLE : View.GONE);
        mTextShare.setText(String.format(getString(R.string.dialog_cell_share), "GSMWeb.cz"));
        // Download is the inverse of the location actions: it shows only for cells without valid
        // coordinates.
        mActionDownload.setVisibility(getCell().hasValidCoordinates() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.action_erase)
    void onCellEraseRequest() {
        // Only a stored row, with an id above zero, is deleted, matched on _id. For id 0 nothing
        // is deleted and the sheet just closes.
        if (getCell() != null && getCell().getId() > 0) {
            App.getContext().getContentResolver().delete(CaughtCell.CONTENT_URI, "_id= ?", new String[]{String.valueOf(getCell().getId())});
        }

        hide();
    }

    @OnClick(R.id.action_edit)
    void onEditRequest() {
        Intent intent = new Intent(getActivity(), EditActivity.class);
        // EditActivity receives the cell as a Parcelable extra under the same "cell" key used for
        // the arguments.
        intent.putExtra(KEY_CELL, getCell());
        startActivity(intent);
        hide();
    }

    @OnClick(R.id.action_map)
    void onMapRequest() {
        startActivity(buildMapIntent());
        hide();
    }

    @OnClick(R.id.action_navigate)
    void onNavigateRequest() {
        startActivity(CoreUtils.getNavigationIntent(getCell().getLatitude(), getCell().getLongitude()));
        hide();
    }

    @OnClick(R.id.action_download)
    void onDownloadRequest() {
        // The spinner's visibility doubles as an in-flight flag: taps during a download are
        // ignored until a callback hides it again.
        if (mProgressBar.getVisibility() != View.VISIBLE) {
            mProgressBar.setVisibility(View.VISIBLE);
            // SRC_ATOP tints the indeterminate spinner with the theme's accent color.
            mProgressBar.getIndeterminateDrawable().setColorFilter(Theme.getColors().getColorAccent(), PorterDuff.Mode.SRC_ATOP);

            DownloadStrategy.getInstance(null).download(getCell(), new DownloadStrategy.ICellDatabaseListener() {

                private void resetProgress() {
                    // mProgressBar is nulled on unbind, so a callback that arrives after the view
                    // is gone does nothing.
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }

                // Failure and success are handled alike: both only clear the spinner.
                @Override
                public void onFailure(@NonNull Throwable error, @Nullable Boolean fromInternet) {
                    resetProgress();
                }

                @Override
                public void onResponse(@Nullable Cell cell, boolean fromInternet) {
                    resetProgress();
                }

            });
        }
    }

    @OnClick(R.id.action_share)
    void onCellShareRequest() {
        // Hide first then display dialog
        hide();
        // The share dialog is added through the same fragment manager this sheet is being popped
        // from.
        ShareDialog.newInstance(getCell()).show(getFragmentManager(), "ShareDialog");
    }

    private Intent buildMapIntent() {
        // For latitude 50.1 and longitude 14.4 the URI is "geo:0,0?q=50.1,14.4". The q parameter
        // carries the point a map app should mark.
        Uri uri = Uri.parse("geo:0,0?q=" + getCell().getLatitude() + "," + getCell().getLongitude());
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    private Cell getCell() {
        // The Parcelable is read from the arguments on every call; nothing is cached in a field.
        return getArguments().getParcelable(KEY_CELL);
    }

}
