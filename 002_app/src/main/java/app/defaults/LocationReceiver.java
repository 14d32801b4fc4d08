/*
 * Parcelable value describing where location results are delivered, with type selecting the kind.
 * The static factories fix the codes: 1 for a binder receiver, 2 for an old binder receiver, 3 for
 * a PendingIntent, 4 for a binder callback. writeToParcel writes fields under ids 1, 2, 3, 4 and
 * 6, and LocationReceiverCreator reads the same ids back into the constructor.
 */
package app.defaults;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@wf.c_2.a_2(creator = "LocationReceiverCreator")
@wf.c_2.g_2(5)
public final class LocationReceiver extends wf.a_2 {

    public static final Parcelable.Creator<LocationReceiver> CREATOR = new LocationReceiverCreator();

    @m.q0_2
    @wf.c_2.c_3(getter = "getOldBinderReceiver", id = 2)
    public final IBinder oldBinderReceiver;

    @m.q0_2
    @wf.c_2.c_3(getter = "getBinderReceiver", id = 3)
    public final IBinder binderReceiver;

    @m.q0_2
    @wf.c_2.c_3(getter = "getPendingIntentReceiver", id = 4)
    public final PendingIntent pendingIntentReceiver;

    @wf.c_2.c_3(getter = "getType", id = 1)
    public final int type;

    @m.q0_2
    @wf.c_2.c_3(getter = "getListenerId", id = 6)
    public final String listenerId;

    public static LocationReceiver ofPendingIntent(PendingIntent pendingIntent) {
        return new LocationReceiver(3, null, null, pendingIntent, null);
    }

    public static LocationReceiver ofBinderCallback(ListenerBinder listenerBinder) {
        return new LocationReceiver(4, null, (IBinder) listenerBinder, null, null);
    }

    /**
     * Both binder factories put the optional proxy in oldBinderReceiver and the request in
     * binderReceiver; a null proxy leaves oldBinderReceiver null, and listenerId is set only by
     * these two factories.
     */
    public static LocationReceiver ofBinderReceiver(@m.q0_2 IInterface proxy, wg.g2_2 request, String listenerId) {
        return new LocationReceiver(1, proxy == null ? null : (IBinder) proxy, (IBinder) request, null, listenerId);
    }

    public static LocationReceiver ofOldBinderReceiver(@m.q0_2 IInterface proxy, wg.d2_2 request, String listenerId) {
        return new LocationReceiver(2, proxy == null ? null : (IBinder) proxy, (IBinder) request, null, listenerId);
    }

    /**
     * No field uses id 5; that number appears only in the class-level annotation.
     */
    @wf.c_2.b_2
    public LocationReceiver(@wf.c_2.e_2(id = 1) int type, @m.q0_2 @wf.c_2.e_2(id = 2) IBinder oldBinderReceiver, @m.q0_2 @wf.c_2.e_2(id = 3) IBinder binderReceiver, @m.q0_2 @wf.c_2.e_2(id = 4) PendingIntent pendingIntentReceiver, @m.q0_2 @wf.c_2.e_2(id = 6) String listenerId) {
        super(0);
        this.type = type;
        this.oldBinderReceiver = oldBinderReceiver;
        this.binderReceiver = binderReceiver;
        this.pendingIntentReceiver = pendingIntentReceiver;
        this.listenerId = listenerId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int typeValue = this.type;
        // The value from g0 is passed to h0 after the last field, so any new field must be written
        // between these two calls.
        int headerPosition = wf.b_2.g0(parcel, 20293);
        wf.b_2.f0(parcel, 1, 4);
        // type, the only primitive, is written with a raw writeInt after f0; the other fields go
        // through helpers with false as their last argument.
        parcel.writeInt(typeValue);
        wf.b_2.B(parcel, 2, this.oldBinderReceiver, false);
        wf.b_2.B(parcel, 3, this.binderReceiver, false);
        wf.b_2.S(parcel, 4, this.pendingIntentReceiver, i, false);
        wf.b_2.Y(parcel, 6, this.listenerId, false);
        wf.b_2.h0(parcel, headerPosition);
    }

}
