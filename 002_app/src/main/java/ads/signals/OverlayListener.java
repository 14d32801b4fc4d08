/*
 * Three callbacks for an overlay: a click with its view, a dismissal and a show.
 */
package ads.signals;

import android.view.View;

public interface OverlayListener {
    public void onClicked(View view);

    public void onDismissed();

    public void onShown();
}
