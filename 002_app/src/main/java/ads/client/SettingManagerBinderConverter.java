/*
 * Converts an IBinder into a MobileAdsSettingManagerProxy. It reuses the local object when the
 * binder holds one, and otherwise creates a new proxy.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import adutil.Converter;

public final class SettingManagerBinderConverter implements Converter {
  public SettingManagerBinderConverter() {
  }

  @Override
  public final Object convert(Object object) {
    // A null binder converts to null. The local object is reused only when it is already a
    // MobileAdsSettingManagerProxy.
    IBinder iBinder = (IBinder) object;
    if (iBinder == null) {
      return null;
    }
    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    return queryLocalInterface instanceof MobileAdsSettingManagerProxy ? (MobileAdsSettingManagerProxy) queryLocalInterface : new MobileAdsSettingManagerProxy(iBinder);
  }

  public SettingManagerBinderConverter(int unused) {
  }
}
