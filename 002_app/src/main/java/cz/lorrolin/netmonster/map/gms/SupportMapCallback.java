/*
 * Passes the map-ready signal on to the caller: when zza receives a map delegate, it wraps it in a
 * GoogleMap and hands that to the OnMapReadyCallback given at construction.
 */
package cz.lorrolin.netmonster.map.gms;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzaq;

final class SupportMapCallback extends zzaq {
    private OnMapReadyCallback mMapCallback;

    SupportMapCallback(SupportMapFragment.zza fragmentCallback, OnMapReadyCallback mapCallback) {
        this.mMapCallback = mapCallback;
    }

    @Override
    public final void zza(IGoogleMapDelegate mapDelegate) throws RemoteException {
        this.mMapCallback.onMapReady(new GoogleMap(mapDelegate));
    }
}
