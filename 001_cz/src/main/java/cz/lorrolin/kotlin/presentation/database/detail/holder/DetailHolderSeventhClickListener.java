/*
 * Forwards clicks to SwitchViewHolder.onRootClick with the DownloadSettingBinding captured at
 * construction. Unlike the other holder listeners, it passes a binding rather than a holder
 * instance.
 */
package cz.lorrolin.kotlin.presentation.database.detail.holder;

import app.binding.DownloadSettingBinding;

import android.view.View;

public final class DetailHolderSeventhClickListener implements View.OnClickListener {
    public final DownloadSettingBinding binding;

    public DetailHolderSeventhClickListener(DownloadSettingBinding downloadSettingBinding) {
        this.binding = downloadSettingBinding;
    }

    @Override
    public final void onClick(View view) {
        SwitchViewHolder.onRootClick(this.binding, view);
    }
}
