package markers;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.application.App;

import androidx.annotation.NonNull;

/**
 * Special class that adds {@link R.drawable#marker_active_crown}
 * on top of background.
 */
public class CrownMarkerDrawable extends TextMarkerDrawable {

	/**
	 * The crown drawable is loaded once per instance, at construction.
	 */
	public Drawable mCrown = App.instance.getDrawable(R.drawable.marker_active_crown);

	/**
	 * @param background Shape to be drawn behind the text
	 * @param text       Text to be drawn inside the shape
	 */
	public CrownMarkerDrawable(@NonNull Drawable background, int text) {
		super(background, text);
	}

	@Override
	public void draw(@NonNull Canvas canvas) {
		// The crown is drawn after super, so it sits on top of the background and text.
		super.draw(canvas);
		mCrown.setBounds(canvas.getClipBounds());
		mCrown.draw(canvas);
	}
}
