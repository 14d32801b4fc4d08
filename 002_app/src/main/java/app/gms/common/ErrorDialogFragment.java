/*
 * Wraps a caller-supplied Dialog in a fragment so a fragment manager can show it, and passes
 * cancel events to an optional listener. The factory methods store the dialog and listener on a
 * new fragment. onCreateDialog later returns that stored dialog. If none was stored, it builds an
 * empty AlertDialog once and reuses it. When the dialog is cancelled, the fragment's onCancel
 * calls the stored listener if there is one.
 */
package app.gms.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import annotation.NonNull;
import annotation.Nullable;

import dialogs.BaseDialogFragment;

import internal.Preconditions;

/**
 * DialogFragment to display errors to the user. It either shows the received dialog or, if it is
 * null, it shows an alert instead.
 */
public class ErrorDialogFragment extends BaseDialogFragment
{
    public Dialog dialog = null;
    public DialogInterface.OnCancelListener cancelListener = null;

    @Nullable
    public Dialog fallbackDialog = null;

    /** Must be called with a non-null {@code dialog}. */
    @NonNull
    public static ErrorDialogFragment createForDialog(@NonNull Dialog dialog)
    {
        return createForDialogWithCancelListener(dialog, /* cancelListener= */ null);
    }

    /** Must be called with a non-null {@code dialog}. */
    @NonNull
    public static ErrorDialogFragment createForDialogWithCancelListener(
            @NonNull Dialog dialog,
            @Nullable DialogInterface.OnCancelListener cancelListener)
    {
        ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
        Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Clears any cancel and dismiss listeners already set on the dialog, so cancel handling
        // goes only through this fragment's onCancel and the stored listener.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        dialogFragment.dialog = dialog;
        // A null listener leaves the field null, so onCancel then does nothing.
        if (cancelListener != null)
        {
            dialogFragment.cancelListener = cancelListener;
        }
        return dialogFragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        Dialog dialog = this.dialog;
        if (dialog == null)
        {
            // With no stored dialog the fragment stops showing itself as a dialog, but a dialog is
            // still returned because this method must not return null.
            setShowsDialog(false);
            // The fallback is built on the first call and reused on later ones.
            if (fallbackDialog == null)
            {
                Context context = getContext();
                Preconditions.checkNotNull(context);
                fallbackDialog = new AlertDialog.Builder(context).create();
            }
            dialog = fallbackDialog;
        }
        return dialog;
    }

    @Override
    public void show(@NonNull FragmentManager transaction, @Nullable String tag)
    {
        super.show(transaction, tag);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface)
    {
        // Reads the field once into a local so the null check and the call use the same value.
        DialogInterface.OnCancelListener cancelListenerCopy = cancelListener;
        if (cancelListenerCopy != null)
        {
            cancelListenerCopy.onCancel(dialogInterface);
        }
    }
}
