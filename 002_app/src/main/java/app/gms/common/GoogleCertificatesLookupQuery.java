/*
 * An immutable parcelable request that carries a calling package name, a calling Context and
 * several boolean options across a Binder boundary. writeToParcel writes the fields as numbered
 * entries inside one object header. GoogleCertificatesLookupQueryCreator reads them back by id and
 * passes them to the annotated constructor. The Context travels as an IBinder: it is wrapped with
 * ObjectWrapper when written and unwrapped when read. Id 7 is reserved and never written, so the
 * field ids run 1 to 6 and then 8.
 */
package app.gms.common;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;
import safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "GoogleCertificatesLookupQueryCreator")
@SafeParcelable.Reserved(7)
public final class GoogleCertificatesLookupQuery extends AbstractSafeParcelable
{
    /**
     * Creator that Android uses to rebuild instances from a parcel; the work is done by
     * GoogleCertificatesLookupQueryCreator.
     */
    public static final Parcelable.Creator<GoogleCertificatesLookupQuery> CREATOR = new GoogleCertificatesLookupQueryCreator(0);

    @SafeParcelable.Field(getter = "getCallingPackage", id = 1)
    public final String callingPackage;

    @SafeParcelable.Field(getter = "getAllowTestKeys", id = 2)
    public final boolean allowTestKeys;

    @SafeParcelable.Field(defaultValue = "false", getter = "getIgnoreTestKeysOverride", id = 3)
    public final boolean ignoreTestKeysOverride;

    /**
     * Declared as an IBinder on the wire but held here as a Context; the constructor unwraps it
     * and writeToParcel wraps it again.
     */
    @SafeParcelable.Field(getter = "getCallingContextBinder", id = 4, type = "android.os.IBinder")
    public final Context callingContext;

    @SafeParcelable.Field(getter = "getIsChimeraPackage", id = 5)
    public final boolean isChimeraPackage;

    @SafeParcelable.Field(getter = "getIncludeHashesInErrorMessage", id = 6)
    public final boolean includeHashesInErrorMessage;

    @SafeParcelable.Field(defaultValue = "false", getter = "getShouldFetchSourceStampTimestamp", id = 8)
    public final boolean shouldFetchSourceStampTimestamp;

    @SafeParcelable.Constructor
    public GoogleCertificatesLookupQuery(
                    @SafeParcelable.Param(id = 1)
                    String str, @SafeParcelable.Param(id = 2) boolean allowTestKeys, @SafeParcelable.Param(id = 3) boolean ignoreTestKeysOverride, @SafeParcelable.Param(id = 4) IBinder iBinder, @SafeParcelable.Param(id = 5) boolean isChimeraPackage, @SafeParcelable.Param(id = 6) boolean includeHashesInErrorMessage, @SafeParcelable.Param(id = 8) boolean shouldFetchSourceStampTimestamp)
    {
        super(0);
        this.callingPackage = str;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
        // Turns the received binder back into the object it wraps and casts that object to
        // Context; the cast fails if the binder wraps some other type.
        this.callingContext = (Context) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(iBinder));
        this.isChimeraPackage = isChimeraPackage;
        this.includeHashesInErrorMessage = includeHashesInErrorMessage;
        this.shouldFetchSourceStampTimestamp = shouldFetchSourceStampTimestamp;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        // Opens an object header whose length finishObjectHeader fills in at the end, so every
        // field must be written between these two calls.
        int header = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeString(out, 1, this.callingPackage, false);
        int allowTestKeysInt = this.allowTestKeys ? 1 : 0;
        // Each boolean is written as a field header with its id and a 4-byte size, followed by an
        // int 1 or 0. For example, allowTestKeys true becomes id 2, size 4, value 1.
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(allowTestKeysInt);
        int ignoreTestKeysOverrideInt = this.ignoreTestKeysOverride ? 1 : 0;
        ParcelWriter.writeHeader(out, 3, 4);
        out.writeInt(ignoreTestKeysOverrideInt);
        // The Context is wrapped into a binder object so it can cross the parcel as field 4.
        ParcelWriter.writeIBinder(out, 4, (IBinder) ObjectWrapper.wrap(this.callingContext), false);
        int isChimeraPackageInt = this.isChimeraPackage ? 1 : 0;
        ParcelWriter.writeHeader(out, 5, 4);
        out.writeInt(isChimeraPackageInt);
        int includeHashesInt = this.includeHashesInErrorMessage ? 1 : 0;
        ParcelWriter.writeHeader(out, 6, 4);
        out.writeInt(includeHashesInt);
        int fetchSourceStampInt = this.shouldFetchSourceStampTimestamp ? 1 : 0;
        // Field 8 comes right after field 6 because id 7 is reserved.
        ParcelWriter.writeHeader(out, 8, 4);
        out.writeInt(fetchSourceStampInt);
        ParcelWriter.finishObjectHeader(out, header);
    }
}
