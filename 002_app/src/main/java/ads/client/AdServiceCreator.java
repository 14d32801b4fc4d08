/*
 * Factory interface whose methods build remote ad objects: loader builders, overlays, ad managers,
 * view delegates, native loaders and setting managers. Every method takes at least one
 * ObjectWrapper, and most also take an sa0 version info and an integer APK version. The results
 * are further remote interfaces.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ci0;
import com.google.android.gms.internal.ads.d60;
import com.google.android.gms.internal.ads.g60;
import com.google.android.gms.internal.ads.jk0;
import com.google.android.gms.internal.ads.mh0;
import com.google.android.gms.internal.ads.n10;
import com.google.android.gms.internal.ads.oe0;
import com.google.android.gms.internal.ads.sa0;
import com.google.android.gms.internal.ads.t10;
import com.google.android.gms.internal.ads.ve0;

import wrapper.ObjectWrapper;

public interface AdServiceCreator extends IInterface {
    /**
     * Returns an AdManagerService, through which the caller then attaches listeners and native ad
     * loaders.
     */
    AdManagerService createAdLoaderBuilder(ObjectWrapper context, String adUnitId, sa0 versionInfo, int clientApkVersion) throws RemoteException;

    t10 createAdOverlay(ObjectWrapper context, ObjectWrapper options, ObjectWrapper activityContext) throws RemoteException;

    /**
     * This one and the three other AdManagerFactory methods all take an AdRequestParcelHolder and
     * an ad unit id. This variant is the only one of them that takes no version info.
     */
    AdManagerFactory createAdRequestParcel(ObjectWrapper context, AdRequestParcelHolder parcel, String adUnitId, int clientApkVersion) throws RemoteException;

    AdManagerFactory createAdRequestParcelIntent(ObjectWrapper context, AdRequestParcelHolder parcel, String adUnitId, sa0 versionInfo, int clientApkVersion) throws RemoteException;

    /**
     * Takes both a wrapped view and a wrapped context, and no version info.
     */
    n10 createAdViewDelegate(ObjectWrapper view, ObjectWrapper context) throws RemoteException;

    ci0 createAndLoadAd(ObjectWrapper context, String adUnitId, sa0 versionInfo, int clientApkVersion) throws RemoteException;

    AdManagerFactory createAndLoadAdAndInitialize(ObjectWrapper context, AdRequestParcelHolder parcel, String adUnitId, sa0 versionInfo, int clientApkVersion) throws RemoteException;

    mh0 createAndLoadAdWithCallback(ObjectWrapper context, sa0 versionInfo, int clientApkVersion) throws RemoteException;

    jk0 createAndLoadAdWithDebug(ObjectWrapper context, sa0 versionInfo, int clientApkVersion) throws RemoteException;

    AdManagerFactory createAndLoadAdWithSettings(ObjectWrapper context, AdRequestParcelHolder parcel, String adUnitId, sa0 versionInfo, int clientApkVersion) throws RemoteException;

    oe0 createBannerAdLoaderAndInitialize(ObjectWrapper context, sa0 versionInfo, int clientApkVersion) throws RemoteException;

    AdRequestInfo createNativeAdLoader(ObjectWrapper context, sa0 versionInfo, int aliveApkVersion) throws RemoteException;

    /**
     * Same inputs as createNativeAdLoader, plus a d60 options object.
     */
    g60 createNativeAdLoaderOptions(ObjectWrapper context, sa0 versionInfo, int aliveApkVersion, d60 options) throws RemoteException;

    InterstitialAdManager createNativeAdManager(ObjectWrapper context, sa0 versionInfo, int aliveApkVersion) throws RemoteException;

    /**
     * Takes only the wrapped context and an APK version, with no version info.
     */
    AdsSettingManager createSettingManager(ObjectWrapper context, int clientApkVersion) throws RemoteException;

    /**
     * Takes only the wrapped context.
     */
    ve0 getOfflineAdInspectorInfo(ObjectWrapper context) throws RemoteException;
}
