/*
 * Remote interface for configuring an ad loader. Callers register native ad loaders, attach the
 * various listeners and callbacks, get an AdLoaderBuilder and initialize ad requests. Each method
 * is a cross-process call, so each can throw RemoteException.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.i20;
import com.google.android.gms.internal.ads.l20;
import com.google.android.gms.internal.ads.o20;
import com.google.android.gms.internal.ads.p70;
import com.google.android.gms.internal.ads.r20;
import com.google.android.gms.internal.ads.v20;
import com.google.android.gms.internal.ads.y00;
import com.google.android.gms.internal.ads.y70;
import com.google.android.gms.internal.ads.z20;

import adlisteners.AdInspectorListener;
import adlisteners.VideoListener;

public interface AdManagerService extends IInterface {
    /**
     * The options argument may be null, so the loader can be registered without native ad options.
     */
    void addNativeAdLoader(String adUnitId, r20 listener, @Nullable o20 options) throws RemoteException;

    AdLoaderBuilder getAdLoaderBuilder() throws RemoteException;

    /**
     * Fills the request from the given AdRequestParcelHolder on the remote side.
     */
    void initializeAdRequest(v20 request, AdRequestParcelHolder parcel) throws RemoteException;

    void setAdClickListener(i20 listener) throws RemoteException;

    void setAdInspectorListener(AdInspectorListener listener) throws RemoteException;

    void setAdListener(y00 listener) throws RemoteException;

    void setAdapterListener(l20 listener) throws RemoteException;

    void setAppEventListener(AppEventCallback listener) throws RemoteException;

    /**
     * Takes the binder-backed CorrelationIdProviderProxy rather than a local object.
     */
    void setCorrelationIdProvider(CorrelationIdProviderProxy provider) throws RemoteException;

    void setNativeAdListener(z20 listener) throws RemoteException;

    void setOnCustomClickListener(p70 listener) throws RemoteException;

    void setRewardedListener(y70 listener) throws RemoteException;

    void setVideoListener(VideoListener listener) throws RemoteException;
}
