package cz.lorrolin.netmonster.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.base.BaseActivity;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.utils.MessengerHelper;
import cz.lorrolin.netmonster.utils.Settings2;
import app.mobile.core.source.CellShareClient;
import app.mobile.core.callback.ShareCallback;
import app.mobile.core.model.CellInfo2;
import app.mobile.core.model.request.CellShareRequest;

import java.util.ArrayList;

/**
 * This dialog allows to share cells with NetMonster cloud.
 * It asks user for some basic information (name, email) before uploading data.
 */
public class ShareDialog extends b.m.a.d_2 {
    public static final String TAG = "ShareDialog";
    /**
     * Each factory sets exactly one of CELL_KEY or CELLS_KEY. Wherever both are read, CELL_KEY is
     * checked first.
     */
    public static final String CELL_KEY = "cell";
    public static final String CELLS_KEY = "cells";

    @BindView(R.id.content)
    LinearLayout mContent;

    @BindView(R.id.progress)
    ProgressBar mProgressBar;

    @BindView(R.id.cell_location)
    TextView mCellLocation;

    // Author area
    @BindView(R.id.share_author_input)
    TextInputLayout mAuthorInput;

    @BindView(R.id.share_author)
    EditText mAuthor;

    // Email area
    @BindView(R.id.share_email_input)
    TextInputLayout mEmailInput;

    @BindView(R.id.share_email)
    EditText mEmail;

    @BindView(R.id.share_comment)
    EditText mComment;

    /**
     * Sends some focus to input so user can start ASAP typing.
     * Doesn't do anything when editTexts are NULL.
     */
    private void focusInput() {
        if (mAuthor != null && mComment != null) {
            // An empty saved author focuses the author field. Otherwise author is prefilled, so
            // the comment field gets focus.
            if (Settings2.getShareAuthor().length() == 0) {
                mAuthor.requestFocus();
                MessengerHelper.showKeyboard(y(), mAuthor);
            } else {
                mComment.requestFocus();
                MessengerHelper.showKeyboard(y(), mComment);
            }
        }
    }

    /**
     * Creates a new instance for sharing multiple cells with server
     *
     * @param cells cells to be shared
     */
    public static ShareDialog newInstanceForCells(@NonNull ArrayList<CellInfo2> cells) {
        ShareDialog dialog = new ShareDialog();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(CELLS_KEY, cells);

        dialog.m(bundle);
        return dialog;
    }

    /**
     * Creates a new instance for sharing single cell with server
     *
     * @param cell cell to be shared
     */
    public static ShareDialog newInstance(@NonNull CellInfo2 cell) {
        ShareDialog dialog = new ShareDialog();

        Bundle bundle = new Bundle();
        bundle.putParcelable(CELL_KEY, cell);

        dialog.m(bundle);
        return dialog;
    }

    /**
     * Informs listeners about successful upload and dismisses itself
     */
    final void onSuccess() {
        // Only when r() is a BaseActivity. Otherwise nothing happens, not even dismissal or the
        // toast.
        if (r() != null && r() instanceof BaseActivity) {
            ((BaseActivity)r()).getHandler().post(() -> {
                if (y() != null) {
                    // Hides the keyboard for whichever field has focus, falling back to the author
                    // field.
                    MessengerHelper.hideKeyboard(y(), mComment.hasFocus() ? mComment : mAuthor);
                }

                // The toast appears only if there is a dialog to dismiss.
                if (Pa() != null) {
                    Pa().dismiss();

                    Toast.makeText(App.getContext(), App.getContext().getString(R.string.share_success), Toast.LENGTH_SHORT)
                            .show();
                }

                // U() is notified even when there was no dialog to dismiss.
                if (U() != null && U() instanceof ShareCallback) {
                    ((ShareCallback)U()).onSuccess();
                }
            });
        }
    }

    @NonNull
    @Override
    public Dialog n(Bundle savedInstanceState) {
        CellInfo2 cell = w().getParcelable(CELL_KEY);
        ArrayList<CellInfo2> cells = w().getParcelableArrayList(CELLS_KEY);
        // The non-null root makes inflate return the FrameLayout wrapper with the layout attached
        // inside.
        View view = LayoutInflater.from(r()).inflate(R.layout.dialog_share, new FrameLayout(r()));
        ButterKnife.bind(this, view);

        // Fill in dialog
        mAuthor.setText(Settings2.getShareAuthor());
        mEmail.setText(Settings2.getShareEmail());

        // For a single cell, the location row is hidden when empty. For several, the count picks
        // the plural, e.g. 3 cells formats with 3.
        if (cell != null) {
            if (TextUtils.isEmpty(cell.getLocation())) {
                mCellLocation.setVisibility(View.GONE);
            } else {
                mCellLocation.setVisibility(View.VISIBLE);
                mCellLocation.setText(cell.getLocation());
            }
        } else if (cells != null) {
            int cellsCount = cells.size();
            mCellLocation.setText(N().getQuantityString(R.plurals.share_cells, cellsCount, cellsCount));
        }

        return new AlertDialog.Builder(y())
                .b(view)
                .d(R.string.share_send, null) // null because the listener is set after the dialog is shown
                .b(R.string.share_close, (d, which) -> {
                    if (y() != null) {
                        MessengerHelper.hideKeyboard(y(), mComment.hasFocus() ? mComment : mAuthor);
                    }
                })
                .a();
    }

    // Dialog handling
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        MessengerHelper.hideKeyboard(y(), mComment.hasFocus() ? mComment : mAuthor);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (y() != null) {
            MessengerHelper.hideKeyboard(y(), mComment.hasFocus() ? mComment : mAuthor);
        }
    }

    @Override
    public void ua() {
        super.ua();
        if (y() != null) {
            MessengerHelper.hideKeyboard(y(), mComment.hasFocus() ? mComment : mAuthor);
        }
    }

    @Override
    public void va() {
        super.va();
        focusInput();
    }

    @Override
    public void wa() {
        super.wa();

        // Read again because the click listener below captures them for the request.
        CellInfo2 cell = w().getParcelable(CELL_KEY);
        ArrayList<CellInfo2> cells = w().getParcelableArrayList(CELLS_KEY);

        // set click listener AFTER show. Otherwise auto-dismisses when validation isn't successful
        AlertDialog alertDialog = (AlertDialog)Pa();
        alertDialog.b(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            // validate
            if (mAuthor.getText().length() == 0) {
                // Author is required; the error leaves the dialog open and sends nothing.
                mAuthorInput.setError(f(R.string.share_author_not_filled));
            } else if (mEmail.getText().length() != 0 && !Patterns.EMAIL_ADDRESS.matcher(mEmail.getText()).matches()) {
                // Email is optional, but a non-empty value must match Patterns.EMAIL_ADDRESS.
                mEmailInput.setError(f(R.string.share_email_invalid));
            } else {
                // Valid
                // So now we have to upload
                Settings2.setShareAuthor(mAuthor.getText().toString());
                // Saved before the upload starts, so both fields are prefilled next time even if
                // sending fails.
                Settings2.setShareEmail(mEmail.getText().toString());
                // Hiding both buttons prevents a second send or a close while the request runs.
                alertDialog.b(AlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);
                alertDialog.b(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the content's space, so the dialog does not
                // shrink around the progress bar.
                mContent.setVisibility(View.INVISIBLE);

                CellShareRequest request = null;
                if (cell != null) {
                    request = new CellShareRequest(cell, mAuthor.getText().toString(),
                            mEmail.getText().toString(), mComment.getText().toString());
                } else if (cells != null) {
                    request = new CellShareRequest(cells, mAuthor.getText().toString(),
                            mEmail.getText().toString(), mComment.getText().toString());
                }
                // With neither argument set, nothing is sent and the dialog stays in the progress
                // state.
                if(request != null)
                    CellShareClient.getInstance().share(request, new ShareRequestListener(this, cell, cells, alertDialog));
            }
        });
    }
}
