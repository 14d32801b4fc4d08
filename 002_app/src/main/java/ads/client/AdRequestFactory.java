/*
 * Builds an AdRequestConfiguration from an AdRequestParcel, merging in the global RequestSettings
 * taken from MobileAdsService. Values from the parcel are copied or lightly transformed. The
 * child-directed tag and the provider come from combining the parcel with the settings. The
 * caller's name is worked out from the current stack trace. INSTANCE is the shared factory.
 */
package ads.client;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.VisibleForTesting;

import com.google.ads.mediation.admob.AdMobAdapter;

import adconfig.RequestSettings;
import adutil.ClientUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class AdRequestFactory {
  public static final AdRequestFactory INSTANCE = new AdRequestFactory(0);

  @VisibleForTesting
  public AdRequestFactory() {

  }

  public final AdRequestConfiguration createAdRequest(Context context, AdRequestParcel parcel) {
    String str = parcel.contentUrl;

    Set<String> ads = parcel.keywords;
    List<String> list = null;
    // An empty keyword set leaves list as null rather than an empty list.
    if (!ads.isEmpty()) {
      list =  Collections.unmodifiableList(new ArrayList<>(ads));
    }

    boolean testDevice = parcel.isTestDevice(context);
    Bundle bundle =  parcel.networkExtras.getBundle(AdMobAdapter.class.getName());

    String str2 = parcel.publisherProvidedId;
    String str3 = null;
    // When there is no application context, str3 stays null and no caller name is sent.
    Context applicationContext = context.getApplicationContext();
    if (applicationContext != null) {
      String packageName = applicationContext.getPackageName();
      ClientUtil clientUtil = ClientRegistry.instance.clientUtil;
      str3 = ClientUtil.getCallerName(Thread.currentThread().getStackTrace(), packageName);
    }
    boolean z = parcel.designedForFamilies;

    String[] providersSupportedCommand = new String[2];
    RequestSettings settings = MobileAdsService.getInstance().settings;
    providersSupportedCommand[0] = null;

    // The larger tag wins. For example, a parcel tag of 0 and a settings tag of 1 gives 1.
    int max = Math.max(parcel.childDirectedTag, settings.getChildDirectedTag());
    providersSupportedCommand[1] = settings.getProvider();
    // Collections.max compares by position in RequestSettings.providerOrder. The settings provider
    // is chosen only when its position is greater than null's. On a tie, max keeps the first
    // element, which is null.
    String maxProvider = (String) Collections.max(Arrays.asList(providersSupportedCommand), new ProviderOrderComparator(0));
    List performanceOptions = parcel.getPerformanceOptions();

    return new AdRequestConfiguration(8, -1L, bundle,  -1, list, testDevice, max, false, str2, null, null, str, parcel.networkExtras, parcel.customTargeting, Collections.unmodifiableList(new ArrayList<>(parcel.categoryExclusions)), parcel.requestAgent, str3, z, null, settings.getUnderAgeTag(), maxProvider, performanceOptions, parcel.httpTimeoutMillis, parcel.adString, settings.getPrivacyState().getValue(), parcel.placementId);
  }

  public AdRequestFactory(int unused) {
  }
}
