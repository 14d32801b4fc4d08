/*
 * Produces marker bitmaps for the map. A pin shape, active or plain, is tinted with a cell color
 * (green when none is given) and wrapped in a MarkerDrawable or ActiveMarkerDrawable labeled with
 * a technology name. That drawable is set as the IconGenerator background and rendered into a
 * bitmap. Group markers use a separate shape labeled with a capped count.
 */
package cz.lorrolin.netmonster.map.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.maps.android.ui.IconGenerator;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.map.drawable.ActiveMarkerDrawable;
import cz.lorrolin.netmonster.map.drawable.MarkerDrawable;
import cz.lorrolin.netmonster.model.Technology;

public class PinDrawableGenerator {

    @NonNull
    private Context mContext;

    /**
     * The default tint used whenever no color is passed; it is resolved once when the generator is
     * built.
     */
    @ColorInt
    private int mGreen;

    public PinDrawableGenerator(@NonNull Context context) {
        mContext = context;
        mGreen = ContextCompat.getColor(context, R.color.ntm_green);
    }

    /**
     * @param isMine Whether cell drawn is 'my' or not
     * @param color  Color we want to use
     * @return Bitmap we can use in {@link MapView}
     */
    public Bitmap getCellMarker(boolean isMine, @Nullable Integer color, @NonNull Technology leadingTechnology) {
        Drawable marker = getCellMarker(isMine, color);
        MarkerDrawable constantMarker;

        if (isMine) {
            constantMarker = new ActiveMarkerDrawable(marker, leadingTechnology.getName());
        } else {
            constantMarker = new MarkerDrawable(marker, leadingTechnology.getName());
        }

        // The placement values given to the marker drawable differ between the active and plain
        // shapes, so they must match the shape chosen above.
        setCoordinates(isMine, constantMarker);

        IconGenerator factory = new IconGenerator(mContext);
        factory.setBackground(constantMarker);

        return factory.makeIcon();
    }

    public Bitmap getClusterMarker(int itemCount) {
        Drawable marker = getDrawable(R.drawable.marker_group);
        IconGenerator factory = new IconGenerator(mContext);
        factory.setBackground(
                new MarkerDrawable(marker, String
                        .valueOf(itemCount > 99 ? "99+" : itemCount))
                        .setCoordinates(0.715f, 0.8f).setTextSize(App.getInstance().getResources().getDimensionPixelSize(R.dimen.marker_text_size_small))
        );

        return factory.makeIcon();
    }

    public Drawable getCellMarker(boolean isMine, @Nullable Integer color) {
        if (isMine) {
            return getActiveCellMarker(color);
        } else {
            return getInactiveCellMarker(color);
        }
    }

    /**
     * @param color Color we want to use
     * @return Drawable to be used instead of {@link MarkerDrawable#mMarker}
     */
    public Drawable getActiveCellMarker(@Nullable Integer color) {
        // mutate gives this drawable its own state, so the color filter doesn't tint other
        // drawables loaded from the same resource.
        Drawable d = ContextCompat.getDrawable(App.getInstance(), R.drawable.marker_active).mutate();
        // LightingColorFilter multiplies each channel by the cell color and then adds the fixed
        // second color.
        d.setColorFilter(new LightingColorFilter(color == null ? mGreen : color, Color.parseColor("#131313")));
        return d;
    }

    /**
     * @param color Color we want to use
     * @return Drawable to be used instead of {@link MarkerDrawable#mMarker}
     */
    public Drawable getInactiveCellMarker(@Nullable Integer color) {
        Drawable d = getDrawable(R.drawable.marker_sample).mutate();
        // Black is added here, so the shape is only multiplied by the color.
        d.setColorFilter(new LightingColorFilter(color == null ? mGreen : color, Color.BLACK));
        return d;
    }

    private void setCoordinates(boolean isMine, MarkerDrawable drawable) {
        if (isMine) {
            drawable.setCoordinates(0.470f, 0.650f);
        } else {
            drawable.setCoordinates(0.5f, 0.54f);
        }
    }

    private Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(mContext, drawableRes);
    }

    public int getColor(int colorResId) {
        return ContextCompat.getColor(mContext, colorResId);
    }

}
