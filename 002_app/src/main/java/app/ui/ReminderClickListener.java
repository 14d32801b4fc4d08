/*
 * Adapts a View click callback by passing the held DownloadAutomaticallyBinding, rather than a
 * holder, and the clicked view to the static DownloadEditSwitchHolder.onSwitchRowClick.
 */
package app.ui;

import android.view.View;
import ui.binding.DownloadAutomaticallyBinding;

public final class ReminderClickListener implements View.OnClickListener {
    public final DownloadAutomaticallyBinding host;

    public ReminderClickListener(DownloadAutomaticallyBinding host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        DownloadEditSwitchHolder.onSwitchRowClick(this.host, view);
    }
}
