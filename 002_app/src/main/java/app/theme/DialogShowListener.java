/*
 * Show listener that passes the captured BaseBottomSheetDialog and the shown dialog interface to
 * BaseBottomSheetDialog.showFullHeight$lambda$0.
 */
package app.theme;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final BaseBottomSheetDialog INSTANCE;

    public DialogShowListener(BaseBottomSheetDialog dialog) {
        INSTANCE = dialog;
    }

    @Override
    public final void onShow(DialogInterface d) {
        BaseBottomSheetDialog.showFullHeight$lambda$0(this.INSTANCE, d);
    }
}
