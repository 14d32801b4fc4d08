/*
 * Loads an interstitial ad through the remote service inherited from AdLoaderBase. A
 * RemoteException is logged and treated as no ad, so the method returns null. Otherwise the remote
 * AdManagerFactory is wrapped together with this loader's context as a LoadedInterstitialAd.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.z70;

import adconfig.AdType;
import adutil.AdLog;
import interstitial.LoadedInterstitialAd;
import preload.AdLoaderBase;

public final class InterstitialAdLoader extends AdLoaderBase {
  public InterstitialAdLoader(Context context) {
    super(context, AdType.INTERSTITIAL);
  }

  @Nullable
  public final LoadedInterstitialAd loadInterstitialAd(String adUnitId) {
    AdManagerFactory adManager = null;
    try {
      adManager = service.fetchInterstitialAd(adUnitId);
    } catch (RemoteException e) {
      AdLog.error("#007 Could not call remote method.", e);
    }
    return adManager == null ? null : new z70(this.context, adManager);
  }
}
