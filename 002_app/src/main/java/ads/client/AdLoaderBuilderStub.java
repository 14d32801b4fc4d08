/*
 * Serves incoming Binder transactions for the IAdLoaderBuilder descriptor. It decodes each
 * transaction code's arguments from the request parcel and hands them to one of the abstract
 * handler methods that a subclass implements. Every handled case reads its arguments in a fixed
 * order, calls ko_2.c on the request, runs the handler, and then writes the no-exception header to
 * the reply. Only code 1 puts a value in the reply after that header. Unknown codes return false.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.h20;
import com.google.android.gms.internal.ads.i20;
import com.google.android.gms.internal.ads.jo_2;
import com.google.android.gms.internal.ads.k20;
import com.google.android.gms.internal.ads.ko_2;
import com.google.android.gms.internal.ads.l20;
import com.google.android.gms.internal.ads.n20;
import com.google.android.gms.internal.ads.o20;
import com.google.android.gms.internal.ads.p70;
import com.google.android.gms.internal.ads.q20;
import com.google.android.gms.internal.ads.r20;
import com.google.android.gms.internal.ads.u20;
import com.google.android.gms.internal.ads.v20;
import com.google.android.gms.internal.ads.x70;
import com.google.android.gms.internal.ads.y00;
import com.google.android.gms.internal.ads.y20;
import com.google.android.gms.internal.ads.y70;
import com.google.android.gms.internal.ads.z20;

public abstract class AdLoaderBuilderStub extends jo_2 implements AdManagerService {
    public AdLoaderBuilderStub() {
        // The other descriptor strings in this class are used only for local-interface lookups on
        // received binders.
        super("com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
    }

    /**
     * i is the transaction code, parcel holds the caller's arguments, parcel2 receives the reply,
     * and i2 is never read. A Parcel is read sequentially, so each case must read exactly in the
     * order the caller wrote.
     */
    @Override
    public final boolean Dc(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        AdLoaderBuilder adManagerFactory;
        // Codes 11 and 12 have no case, so like any other unlisted code they fall to default and
        // return false.
        switch (i) {
            case 1:
                adManagerFactory = getAdLoaderBuilder();
                // The header goes first so the reply keeps its header-then-payload order.
                parcel2.writeNoException();
                ko_2.f(parcel2, adManagerFactory);
                break;
            case 2:
                IBinder listenerBinder = parcel.readStrongBinder();
                AdListener adListener = null;
                // A null binder leaves adListener null, and that null reaches setAppEventListener
                // unchanged. If the binder lives in this process and implements AdListener,
                // queryLocalInterface yields that object itself. Any other binder is wrapped in a
                // new AdListenerProxy.
                if (listenerBinder != null) {
                    IInterface listenerInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdListener");
                    adListener = listenerInterface instanceof AdListener ? (AdListener) listenerInterface : new AdListenerProxy(listenerBinder);
                }
                ko_2.c(parcel);
                setAppEventListener(adListener);
                parcel2.writeNoException();
                break;
            case 3:
                i20 adClickListener = h20.Ec(parcel.readStrongBinder());
                ko_2.c(parcel);
                setAdClickListener(adClickListener);
                parcel2.writeNoException();
                break;
            case 4:
                l20 adapterListener = k20.Ec(parcel.readStrongBinder());
                ko_2.c(parcel);
                setAdapterListener(adapterListener);
                parcel2.writeNoException();
                break;
            case 5:
                String readString = parcel.readString();
                r20 loaderListener = q20.Ec(parcel.readStrongBinder());
                o20 clickListener = n20.Ec(parcel.readStrongBinder());
                ko_2.c(parcel);
                // The string is read before both binders, matching the handler's argument order.
                addNativeAdLoader(readString, loaderListener, clickListener);
                parcel2.writeNoException();
                break;
            case 6:
                y00 adOptions = (y00) ko_2.a(parcel, y00.CREATOR);
                ko_2.c(parcel);
                setAdListener(adOptions);
                parcel2.writeNoException();
                break;
            case 7:
                IBinder readStrongBinder = parcel.readStrongBinder();
                CorrelationIdProviderProxy correlationIdProviderProxy = null;
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
                    // Only a local object that already is a CorrelationIdProviderProxy is used
                    // directly. Any other result, including null from a remote binder, gets
                    // wrapped in a new proxy.
                    correlationIdProviderProxy = queryLocalInterface instanceof CorrelationIdProviderProxy ? (CorrelationIdProviderProxy) queryLocalInterface : new CorrelationIdProviderProxy(readStrongBinder);
                }
                ko_2.c(parcel);
                setCorrelationIdProvider(correlationIdProviderProxy);
                parcel2.writeNoException();
                break;
            case 8:
                v20 requestListener = u20.Ec(parcel.readStrongBinder());
                // The listener binder is read before the parcelable, matching the handler's
                // argument order. Swapping these reads would misparse the request.
                AdRequestParcelHolder parcelHolder = (AdRequestParcelHolder) ko_2.a(parcel, AdRequestParcelHolder.CREATOR);
                ko_2.c(parcel);
                initializeAdRequest(requestListener, parcelHolder);
                parcel2.writeNoException();
                break;
            case 9:
                me.VideoOptionsParcel videoOptions = (me.VideoOptionsParcel) ko_2.a(parcel, me.VideoOptionsParcel.CREATOR);
                ko_2.c(parcel);
                setVideoListener(videoOptions);
                parcel2.writeNoException();
                break;
            case 10:
                z20 nativeAdListener = y20.Ec(parcel.readStrongBinder());
                ko_2.c(parcel);
                setNativeAdListener(nativeAdListener);
                parcel2.writeNoException();
                break;
            case 13:
                p70 customClickOptions = (p70) ko_2.a(parcel, p70.CREATOR);
                ko_2.c(parcel);
                setOnCustomClickListener(customClickOptions);
                parcel2.writeNoException();
                break;
            case 14:
                y70 rewardedListener = x70.Ec(parcel.readStrongBinder());
                ko_2.c(parcel);
                setRewardedListener(rewardedListener);
                parcel2.writeNoException();
                break;
            case 15:
                me.InspectorOptionsParcel inspectorOptions = (me.InspectorOptionsParcel) ko_2.a(parcel, me.InspectorOptionsParcel.CREATOR);
                ko_2.c(parcel);
                setAdInspectorListener(inspectorOptions);
                parcel2.writeNoException();
                break;
            default:
                // No reply data is written on this path.
                return false;
        }
        return true;
    }
}
