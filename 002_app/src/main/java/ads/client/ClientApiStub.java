/*
 * Serves incoming Binder transactions for the IClientApi descriptor. Each transaction code becomes
 * a call on one of the abstract factory methods a subclass provides, and the created object is
 * returned in the reply. Every case first reads a wrapper binder, then some mix of an
 * AdRequestParcelHolder, a string, an sa0 binder from ra0.Ec and an int, in a fixed order. It then
 * calls ko_2.c on the request, invokes the factory, and writes the no-exception header followed by
 * the result through ko_2.f. Codes 4 and 7 call no factory at all, and codes outside 1 to 18
 * return false.
 */
package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.c60;
import com.google.android.gms.internal.ads.ci0;
import com.google.android.gms.internal.ads.d60;
import com.google.android.gms.internal.ads.g60;
import com.google.android.gms.internal.ads.jk0;
import com.google.android.gms.internal.ads.jo_2;
import com.google.android.gms.internal.ads.ko_2;
import com.google.android.gms.internal.ads.mh0;
import com.google.android.gms.internal.ads.n10;
import com.google.android.gms.internal.ads.oe0;
import com.google.android.gms.internal.ads.ra0;
import com.google.android.gms.internal.ads.sa0;
import com.google.android.gms.internal.ads.t10;
import com.google.android.gms.internal.ads.ve0;

/**
 * Every handled case here puts a result in the reply, even if only a null binder.
 */
public abstract class ClientApiStub extends jo_2 implements AdServiceCreator {
    public ClientApiStub() {
        super("com.google.android.gms.ads.internal.client.IClientApi");
    }

    /**
     * i is the transaction code, parcel holds the caller's arguments and parcel2 is the reply,
     * while i2 is never read. Each case block is braced so it can reuse names such as wrapper and
     * readInt, and it returns directly instead of breaking.
     */
    @Override
    public final boolean Dc(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (i) {
            case 1: {
                lg.ObjectWrapper wrapper = lg.ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                // Codes 1, 2 and 13 share this exact layout: wrapper, holder, string, sa0 binder,
                // int. Only the code decides whether createAdManagerWithParams,
                // createAdManagerFromBundle or createAdManagerWithContext runs, so renumbering a
                // case would silently send requests to a different factory.
                AdRequestParcelHolder parcelHolder = (AdRequestParcelHolder) ko_2.a(parcel, AdRequestParcelHolder.CREATOR);
                String str = parcel.readString();
                sa0 adapterCreator = ra0.Ec(parcel.readStrongBinder());
                // The int is passed to the factory unchanged, and nothing here checks its range.
                int readInt = parcel.readInt();
                // ko_2.c comes after the last argument read and before the factory call, in this
                // and every other case.
                ko_2.c(parcel);
                RemoteAdManager adManager = createAdManagerWithParams(wrapper, parcelHolder, str, adapterCreator, readInt);
                // The no-exception header always precedes the result, here and in every later
                // case.
                parcel2.writeNoException();
                ko_2.f(parcel2, adManager);
                return true;
            }
            case 2: {
                lg.ObjectWrapper wrapper = lg.ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                AdRequestParcelHolder parcelHolder = (AdRequestParcelHolder) ko_2.a(parcel, AdRequestParcelHolder.CREATOR);
                String str = parcel.readString();
                sa0 adapterCreator = ra0.Ec(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                ko_2.c(parcel);
                RemoteAdManager adManager = createAdManagerFromBundle(wrapper, parcelHolder, str, adapterCreator, readInt);
                parcel2.writeNoException();
                ko_2.f(parcel2, adManager);
                return true;
            }
            case 3: {
                lg.ObjectWrapper wrapper = lg.ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                // Codes 3 and 12 read the same wrapper, string, sa0 binder and int sequence, with
                // no holder. Code 3 returns an AdManagerService, the type AdLoaderBuilderStub
                // implements, and code 12 goes to createNativeAdLoader.
                String str = parcel.readString();
                sa0 adapterCreator = ra0.Ec(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                ko_2.c(parcel);
                AdManagerService adManagerService = createAdManager(wrapper, str, adapterCreator, readInt);
                parcel2.writeNoException();
                ko_2.f(parcel2, adManagerService);
                return true;
            }
            case 4: {
                // Unsupported call: the argument is read and a null binder is returned
                lg.ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                // The discarded wrapper is still read, so the request is consumed past it before
                // ko_2.c, just as in the other cases.
                ko_2.c(parcel);
                parcel2.writeNoException();
                parcel2.writeStrongBinder(null);
                return true;
            }
            case 5: {
                lg.ObjectWrapper wrapper = lg.ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                // Two wrappers are read in order, and the first read is passed first to
                // createAdViewDelegate.
                lg.ObjectWrapper secondWrapper = lg.ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                ko_2.c(parcel);
                n10 overlay = createAdViewDelegate(wrapper, secondWrapper);
                parcel2.writeNoException();
                ko_2.f(parcel2, overlay);
                return true;
            }
            case 6: {
                lg.ObjectWrapper wrapper = lg.ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                // Codes 6, 14, 15, 17 and 18 all take a wrapper, an sa0 binder and an int with
                // nothing else. Only the code picks among the banner, purchase, mediation loader,
                // interstitial and rewarded factories.
                sa0 adapterCreator = ra0.Ec(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                ko_2.c(parcel);
                mh0 bannerAdManager = createBannerAdManager(wrapper, adapterCreator, readInt);
                parcel2.writeNoException();
                ko_2.f(parcel2, bannerAdManager);
                return true;
            }
            case 7: {
                // Unsupported call: the argument is read and a null binder is returned
                lg.ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                ko_2.c(parcel);
                parcel2.writeNoException();
                parcel2.writeStrongBinder(null);
                return true;
            }
            case 8: {
                lg.ObjectWrapper wrapper = lg.ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                ko_2.c(parcel);
                // Code 8 takes only the wrapper and returns whatever getVersionInfo builds.
                ve0 versionInfo = getVersionInfo(wrapper);
                parcel2.writeNoException();
                ko_2.f(parcel2, versionInfo);
                return true;
            }
            case 9: {
                lg.ObjectWrapper wrapper = lg.ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                // Code 9 reads a bare int after the wrapper, with no sa0 binder in between.
                int readInt = parcel.readInt();
                ko_2.c(parcel);
                AdRequestInfo adRequestInfo = getAdRequestInfo(wrapper, readInt);
                parcel2.writeNoException();
                ko_2.f(parcel2, adRequestInfo);
                return true;
            }
            case 10: {
                lg.ObjectWrapper wrapper = lg.ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                AdRequestParcelHolder parcelHolder = (AdRequestParcelHolder) ko_2.a(parcel, AdRequestParcelHolder.CREATOR);
                String str = parcel.readString();
                // Code 10 matches code 1's layout without the sa0 binder, so the int follows the
                // string directly.
                int readInt = parcel.readInt();
                ko_2.c(parcel);
                RemoteAdManager adManager = createSimpleAdManager(wrapper, parcelHolder, str, readInt);
                parcel2.writeNoException();
                ko_2.f(parcel2, adManager);
                return true;
            }
            case 11: {
                lg.ObjectWrapper wrapper = lg.ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                lg.ObjectWrapper secondWrapper = lg.ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                lg.ObjectWrapper thirdWrapper = lg.ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                ko_2.c(parcel);
                // The three wrappers reach createAdInspector in the order they were read.
                t10 inspector = createAdInspector(wrapper, secondWrapper, thirdWrapper);
                parcel2.writeNoException();
                ko_2.f(parcel2, inspector);
                return true;
            }
            case 12: {
                lg.ObjectWrapper wrapper = lg.ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                String str = parcel.readString();
                sa0 adapterCreator = ra0.Ec(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                ko_2.c(parcel);
                ci0 nativeAdLoader = createNativeAdLoader(wrapper, str, adapterCreator, readInt);
                parcel2.writeNoException();
                ko_2.f(parcel2, nativeAdLoader);
                return true;
            }
            case 13: {
                lg.ObjectWrapper wrapper = lg.ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                AdRequestParcelHolder parcelHolder = (AdRequestParcelHolder) ko_2.a(parcel, AdRequestParcelHolder.CREATOR);
                String str = parcel.readString();
                sa0 adapterCreator = ra0.Ec(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                ko_2.c(parcel);
                RemoteAdManager adManager = createAdManagerWithContext(wrapper, parcelHolder, str, adapterCreator, readInt);
                parcel2.writeNoException();
                ko_2.f(parcel2, adManager);
                return true;
            }
            case 14: {
                lg.ObjectWrapper wrapper = lg.ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                sa0 adapterCreator = ra0.Ec(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                ko_2.c(parcel);
                jk0 purchaseManager = createInAppPurchaseManager(wrapper, adapterCreator, readInt);
                parcel2.writeNoException();
                ko_2.f(parcel2, purchaseManager);
                return true;
            }
            case 15: {
                lg.ObjectWrapper wrapper = lg.ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                sa0 adapterCreator = ra0.Ec(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                ko_2.c(parcel);
                oe0 adLoader = createAdLoaderWithMediation(wrapper, adapterCreator, readInt);
                parcel2.writeNoException();
                ko_2.f(parcel2, adLoader);
                return true;
            }
            case 16: {
                lg.ObjectWrapper wrapper = lg.ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                sa0 adapterCreator = ra0.Ec(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                // Code 16 is the only case with a binder after the int: wrapper, sa0 binder, int,
                // then the callback. The caller must write them in that order.
                d60 callback = c60.Ec(parcel.readStrongBinder());
                ko_2.c(parcel);
                g60 nativeAdManager = createNativeAdManager(wrapper, adapterCreator, readInt, callback);
                parcel2.writeNoException();
                ko_2.f(parcel2, nativeAdManager);
                return true;
            }
            case 17: {
                lg.ObjectWrapper wrapper = lg.ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                sa0 adapterCreator = ra0.Ec(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                ko_2.c(parcel);
                InterstitialAdManager interstitialAdManager = createInterstitialAdManager(wrapper, adapterCreator, readInt);
                parcel2.writeNoException();
                ko_2.f(parcel2, interstitialAdManager);
                return true;
            }
            case 18: {
                lg.ObjectWrapper wrapper = lg.ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
                sa0 adapterCreator = ra0.Ec(parcel.readStrongBinder());
                int readInt = parcel.readInt();
                ko_2.c(parcel);
                RewardedAdManager rewardedAdManager = createRewardedAdManager(wrapper, adapterCreator, readInt);
                parcel2.writeNoException();
                ko_2.f(parcel2, rewardedAdManager);
                return true;
            }
            default:
                // Unlisted codes write nothing to the reply and report the transaction as
                // unhandled.
                return false;
        }
    }
}
