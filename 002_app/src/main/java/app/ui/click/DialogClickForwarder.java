/*
 * Forwards dialog clicks to the static ListDialogHost.onDialogClick with the stored host, the
 * dialog and the which index, passed through unchanged.
 */
package app.ui.click;

import android.content.DialogInterface;

public final class DialogClickForwarder implements DialogInterface.OnClickListener {

    public final ListDialogHost host;

    public DialogClickForwarder(ListDialogHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ListDialogHost.onDialogClick(host, dialog, which);
    }
}
