// Stand-in for play-services-maps' BitmapDescriptorFactory (the real one needs the Maps service).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0f;
    public static final float HUE_ORANGE = 30.0f;
    public static final float HUE_GREEN = 120.0f;
    public static final float HUE_AZURE = 210.0f;

    private BitmapDescriptorFactory() {
    }

    @NonNull
    public static BitmapDescriptor fromBitmap(@NonNull Bitmap image) {
        return new BitmapDescriptor(image, HUE_RED);
    }

    /** The image of a drawable resource; this stand-in draws no map, so it keeps none. */
    @NonNull
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, HUE_RED);
    }

    @NonNull
    public static BitmapDescriptor defaultMarker() {
        return defaultMarker(HUE_RED);
    }

    @NonNull
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(null, hue);
    }
}
