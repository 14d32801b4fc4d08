/*
 * Draws a crown picture under the usual marker shape and text to mark an active cell. The crown is
 * loaded once in the constructor and stretched to the canvas clip bounds each time it is drawn.
 */
package cz.lorrolin.netmonster.map.drawable;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.application.App;

public class ActiveMarkerDrawable extends MarkerDrawable {

    private Drawable mCrown;

    public ActiveMarkerDrawable(@NonNull Drawable original, int textRes) {
        super(original, textRes);
        mCrown = ContextCompat.getDrawable(App.getInstance(), R.drawable.marker_active_crown);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        mCrown.setBounds(canvas.getClipBounds());
        mCrown.draw(canvas);

        // The base draw runs after the crown, so the marker and its text are painted on top of it.
        super.draw(canvas);
    }
}
