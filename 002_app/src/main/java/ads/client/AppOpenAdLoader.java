/*
 * Loads an app-open ad through the remote service inherited from AdLoaderBase. A failed remote
 * call is logged and treated as no ad. A non-null remote result is wrapped so that callers get a
 * LoadedAppOpenAd.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.iq_2;
import com.google.android.gms.internal.ads.mq_2;

import adconfig.AdType;
import adutil.AdLog;
import appopen.LoadedAppOpenAd;
import preload.AdLoaderBase;

public final class AppOpenAdLoader extends AdLoaderBase {
  public AppOpenAdLoader(Context context) {
    super(context, AdType.APP_OPEN_AD);
  }

  @Nullable
  public final LoadedAppOpenAd loadAppOpenAd(String adUnitId) {
    mq_2 remoteAd = null;
    try {
      // On RemoteException, remoteAd stays null, so the method returns null instead of throwing.
      remoteAd = service.fetchAppOpenAd(adUnitId);
    } catch (RemoteException e) {
      AdLog.error("#007 Could not call remote method.", e);
    }
    return remoteAd == null ? null : new iq_2(remoteAd);
  }
}
