/*
 * Reports clicks for a navigation URL, either through an ij0 listener or by filling URL templates
 * from the eg0 config. Reporting is enabled when the listener's zza().w0 or the config's X is
 * true. canReport turns true once markClicked is called or when reporting is disabled.
 */
package ads.signals;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.eg0;
import com.google.android.gms.internal.ads.ij0;

import java.util.Collections;
import java.util.List;

import annotations.Nullable;

import ads.util.CardLayoutBinding;

import markers.DownloadEditViewModel;

@DownloadEditViewModel
public final class ClickTracker {
    public final Context context;
    @Nullable
    public final ij0 listener;
    public final eg0 config;
    public boolean clicked;

    public ClickTracker(Context context, @Nullable ij0 listener, @Nullable eg0 config) {
        this.context = context;
        this.listener = listener;
        // A disabled default is applied when no config is supplied.
        this.config = config != null ? config : new eg0(false, Collections.emptyList());
    }

    public final void markClicked() {
        this.clicked = true;
    }

    public final void reportClick(@Nullable String url) {
        // A null URL becomes "". A listener takes precedence, and templates are used only when
        // there is no listener.
        if (this.isEnabled()) {
            if (url == null) {
                url = "";
            }
            if (this.listener != null) {
                this.listener.a(url, null, 3);
            } else if (this.config.X && this.config.Y != null) {
                for (String template : (List<String>) this.config.Y) {
                    if (TextUtils.isEmpty(template)) continue;
                    // Each template gets the encoded URL; for example, "a?u={NAVIGATION_URL}" with
                    // URL "b c" becomes "a?u=b%20c". Empty templates are skipped.
                    String clickUrl = template.replace("{NAVIGATION_URL}", Uri.encode(url));
                    AdsRuntime.get();
                    CardLayoutBinding.sendRequest(this.context, "", clickUrl);
                }
            }
        }
    }

    public final boolean canReport() {
        return !this.isEnabled() || this.clicked;
    }

    public final boolean isEnabled() {
        // && binds before ||, so config.X alone enables reporting even without a listener.
        return this.listener != null && this.listener.zza().w0 || this.config.X;
    }
}
