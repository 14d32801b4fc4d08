/*
 * Shows a form that collects an author, an optional email and a comment, then uploads either one
 * cell or a list of cells through CellShareClient. Each factory method stores the cell or the list
 * in the arguments; onCreateDialog reads them back to fill the location line and the prefilled
 * author and email, and onStart reads them again to build the request. The send handler is
 * attached in onStart, once the dialog exists, so failed validation leaves the dialog open. A
 * valid form saves the author and email, swaps the form for a progress bar and starts the upload.
 * Focus follows the lifecycle: onResume focuses a field, while cancel, dismiss and pause hide the
 * keyboard.
 */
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
import cz.lorrolin.netmonster.utils.CoreUtils;
import androidx.fragment.app.DialogFragment;

import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.utils.Preferences;
import app.ui.settings.AppPreferences;
import lib.core.client.CellShareClient;
import lib.core.listener.ShareCallback;
import lib.core.model.CellShareRequest;

import java.util.ArrayList;

/**
 * This dialog allows to share cells with NetMonster cloud.
 * It asks user for some basic information (name, email) before uploading data.
 */
public class ShareDialog extends DialogFragment {
    public static final String TAG = "ShareDialog";
    /**
     * Argument keys; a dialog carries only one of them, the one set by the factory that created
     * it.
     */
    public static final String CELL_KEY = "cell";
    public static final String CELLS_KEY = "cells";

    @BindView(R.id.content)
    LinearLayout mContent;

    /**
     * Shown in place of mContent while an upload runs.
     */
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
            // An empty saved author puts focus on the author field; otherwise the author was
            // prefilled, so focus goes to the comment.
            if (Preferences.getShareAuthor().length() == 0) {
                mAuthor.requestFocus();
                CoreUtils.showKeyboard(getContext(), mAuthor);
            } else {
                mComment.requestFocus();
                CoreUtils.showKeyboard(getContext(), mComment);
            }
        }
    }

    /**
     * Creates a new instance for sharing multiple cells with server
     *
     * @param cells cells to be shared
     */
    public static ShareDialog newInstanceForCells(@NonNull ArrayList<Cell> cells) {
        ShareDialog dialog = new ShareDialog();

        Bundle bundle = new Bundle();
        // Only CELLS_KEY is set, so onCreateDialog and onStart read a null single cell and take
        // the list branch.
        bundle.putParcelableArrayList(CELLS_KEY, cells);

        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Creates a new instance for sharing single cell with server
     *
     * @param cell cell to be shared
     */
    public static ShareDialog newInstance(@NonNull Cell cell) {
        ShareDialog dialog = new ShareDialog();

        Bundle bundle = new Bundle();
        bundle.putParcelable(CELL_KEY, cell);

        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Informs listeners about successful upload and dismisses itself
     */
    final void onSuccess() {
        // Only when getActivity() is a BaseActivity. Otherwise nothing happens, not even dismissal or the
        // toast.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).getHandlerUi().post(() -> {
                // The check is needed because the posted task runs later, when the fragment may no
                // longer have a context.
                if (getContext() != null) {
                    CoreUtils.hideKeyboard(getContext(), mComment.hasFocus() ? mComment : mAuthor);
                }

                // The toast appears only when this task actually dismissed a dialog.
                if (getDialog() != null) {
                    getDialog().dismiss();

                    Toast.makeText(App.getContext(), App.getContext().getString(R.string.share_success), Toast.LENGTH_SHORT)
                            .show();
                }

                // getTargetFragment() is notified even when there was no dialog to dismiss.
                if (getTargetFragment() != null && getTargetFragment() instanceof ShareCallback) {
                    ((ShareCallback)getTargetFragment()).onSuccess();
                }
            });
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Cell cell = getArguments().getParcelable(CELL_KEY);
        ArrayList<Cell> cells = getArguments().getParcelableArrayList(CELLS_KEY);
        // Passing a throwaway FrameLayout as root attaches the inflated layout to it and returns
        // that FrameLayout, so the layout's own size attributes are applied; ButterKnife then
        // finds the views inside it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share, new FrameLayout(getActivity()));
        ButterKnife.bind(this, view);

        // Fill in dialog
        mAuthor.setText(Preferences.getShareAuthor());
        mEmail.setText(AppPreferences.getShareEmail());

        // A single cell shows its location, hidden when empty; a list shows a count instead, for
        // example 3 cells picks the plural form for 3 and formats it with 3.
        if (cell != null) {
            if (TextUtils.isEmpty(cell.getLocation())) {
                mCellLocation.setVisibility(View.GONE);
            } else {
                mCellLocation.setVisibility(View.VISIBLE);
                mCellLocation.setText(cell.getLocation());
            }
        } else if (cells != null) {
            int cellsCount = cells.size();
            mCellLocation.setText(getResources().getQuantityString(R.plurals.share_cells, cellsCount, cellsCount));
        }

        return new AlertDialog.Builder(getContext())
                .setView(view)
                .setPositiveButton(R.string.share_send, null) // null because the listener is set after the dialog is shown
                .setNegativeButton(R.string.share_close, (d, which) -> {
                    if (getContext() != null) {
                        CoreUtils.hideKeyboard(getContext(), mComment.hasFocus() ? mComment : mAuthor);
                    }
                })
                .create();
    }

    // Dialog handling
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        CoreUtils.hideKeyboard(getContext(), mComment.hasFocus() ? mComment : mAuthor);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getContext() != null) {
            CoreUtils.hideKeyboard(getContext(), mComment.hasFocus() ? mComment : mAuthor);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getContext() != null) {
            CoreUtils.hideKeyboard(getContext(), mComment.hasFocus() ? mComment : mAuthor);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the dialog focuses the same field again and
        // reopens the keyboard.
        focusInput();
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, which must happen before getButton below can return the
        // positive button.
        super.onStart();

        // Read again so that the click handler, which captures them, builds its request from the
        // same cell or list that onCreateDialog displayed.
        Cell cell = getArguments().getParcelable(CELL_KEY);
        ArrayList<Cell> cells = getArguments().getParcelableArrayList(CELLS_KEY);

        // set click listener AFTER show. Otherwise auto-dismisses when validation isn't successful
        AlertDialog alertDialog = (AlertDialog)getDialog();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            // validate
            if (mAuthor.getText().length() == 0) {
                // Checks run in order and stop at the first failure: with an empty author and "x"
                // as the email, only the author error is shown.
                mAuthorInput.setError(getString(R.string.share_author_not_filled));
            } else if (mEmail.getText().length() != 0 && !Patterns.EMAIL_ADDRESS.matcher(mEmail.getText()).matches()) {
                // Email is optional: an empty field passes, and only non-empty text must match
                // Patterns.EMAIL_ADDRESS.
                mEmailInput.setError(getString(R.string.share_email_invalid));
            } else {
                // Valid
                // So now we have to upload
                Preferences.setShareAuthor(mAuthor.getText().toString());
                // Author and email are stored before the upload starts, so they are prefilled next
                // time whatever the upload's outcome.
                AppPreferences.setShareEmail(mEmail.getText().toString());
                // With both buttons gone, the user can't send again or close from a button while
                // the request runs; the form keeps its space but is invisible behind the progress
                // bar.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                mContent.setVisibility(View.INVISIBLE);

                // The single cell wins when both are present; with neither, request stays null and
                // no upload starts.
                CellShareRequest request = null;
                if (cell != null) {
                    request = new CellShareRequest(cell, mAuthor.getText().toString(),
                            mEmail.getText().toString(), mComment.getText().toString());
                } else if (cells != null) {
                    request = new CellShareRequest(cells, mAuthor.getText().toString(),
                            mEmail.getText().toString(), mComment.getText().toString());
                }
                // The share call gets this fragment together with the same cell, list and dialog,
                // so the result can be handled against the dialog that started it.
                if(request != null)
                    CellShareClient.getInstance().share(request, new ShareRequestListener(this, cell, cells, alertDialog));
            }
        });
    }
}
