/*
 * Registers the Mobile Ads service creator under the MobileAds class name, for lookup through the
 * ServiceInfoMap interface.
 */
package ads.client;

import app.serviceinfo.ServiceInfoMap;

import java.util.HashMap;
import java.util.Map;

public final class MobileAdsServiceProvider implements ServiceInfoMap {
    public final MobileAdsService service;

    public MobileAdsServiceProvider(MobileAdsService mobileAdsService) {
        this.service = mobileAdsService;
    }

    @Override
    public final Map getServiceInfos() {
        HashMap hashMap = new HashMap();
        hashMap.put("com.google.android.gms.ads.MobileAds", new MobileAdsServiceCreator());
        return hashMap;
    }
}
