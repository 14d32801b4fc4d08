package cz.lorrolin.netmonster.imports;

import android.app.NotificationManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.imports.download.DownloadNotifications;
import cz.lorrolin.netmonster.imports.utils.ImportRequest;

import java.util.List;

/**
 * Helper class to show proper message that database has been imported.
 */
public class ImportSnackbarHandler {

    /**
     * Handles all import requests to be displayed as snackbar.
     * In case nothing is to be displayed, the list is emptied and no Snackbar is presented.
     *
     * @param viewContainer View displaying snackbar
     * @param importRequests List of import requests
     */
    public void handle(ViewGroup viewContainer, List<ImportRequest> importRequests) {
        // Same as the overload below with no vertical offset.
        handle(viewContainer, importRequests, 0);
    }

    /**
     * Handles all import requests to be displayed as snackbar.
     * In case nothing is to be displayed, the list is emptied and no Snackbar is presented.
     *
     * @param view View displaying snackbar
     * @param importRequests List of import requests
     * @param offsetY Y offset for view in pixels
     */
    public void handle(ViewGroup view, List<ImportRequest> importRequests, int offsetY) {
        // Compute message to be displayed
        Snackbar snackbar = null;
        int importSize = importRequests.size();
        if (importSize > 1) {
            String message = view.getContext().getResources().getQuantityString(R.plurals.database_imported, importSize, importSize);
            snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        } else if (importSize == 1) {
            String operator = importRequests.get(0).getName();
            // The quantity is 1 here, so the plural form for one is used and the operator name
            // fills its placeholder.
            String message = view.getContext().getResources().getQuantityString(R.plurals.database_imported, importSize, operator);
            snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        }

        // Display
        if (snackbar != null) {
            // Text color
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));

            // Snackbar overlays other views by default -> offset given via args is applied before show
            if (offsetY > 0) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) snackbar.getView().getLayoutParams();
                // The offset is added to the existing bottom margin. It is not a replacement, so
                // any margin the Snackbar already has is kept.
                params.bottomMargin += offsetY;
                snackbar.getView().setLayoutParams(params);
            }
            snackbar.show();
        }

        // Remove notifications
        NotificationManager notificationManager = (NotificationManager) view.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // The group summary is always cancelled, even when the list is empty. Each request's
            // own notification is then cancelled by its id.
            notificationManager.cancel(DownloadNotifications.GROUP_SUMMARY_ID);
            for (ImportRequest importRequest : importRequests) {
                notificationManager.cancel(importRequest.getId());
            }
        }

        // The list passed in is emptied in place, so the same requests are not reported again on
        // the next call.
        importRequests.clear();
    }
}
