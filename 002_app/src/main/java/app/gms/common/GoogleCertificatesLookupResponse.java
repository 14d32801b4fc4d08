/*
 * An immutable parcelable reply that holds a boolean result, an optional error message, two status
 * codes and a source-stamp timestamp in seconds. writeToParcel writes fields 1 to 5 inside one
 * object header. GoogleCertificatesLookupResponseCreator reads them back and passes them to the
 * constructor. The constructor maps both status codes through their status helpers before storing
 * them. getStatus and getFirstPartyStatus pass the stored values through the same helpers again.
 * Id 6 is reserved.
 */
package app.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import checker.ModuleRequest;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;
import safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "GoogleCertificatesLookupResponseCreator")
@SafeParcelable.Reserved(6)
public final class GoogleCertificatesLookupResponse extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<GoogleCertificatesLookupResponse> CREATOR =
            new GoogleCertificatesLookupResponseCreator(0);

    @SafeParcelable.Field(getter = "getResult", id = 1)
    public final boolean result;

    @ModuleRequest
    @SafeParcelable.Field(getter = "getErrorMessage", id = 2)
    public final String errorMessage;

    @SafeParcelable.Field(getter = "getStatusValue", id = 3)
    public final int statusValue;

    @SafeParcelable.Field(getter = "getFirstPartyStatusValue", id = 4)
    public final int firstPartyStatusValue;

    /**
     * When field 5 is missing from a parcel, the creator supplies -1.
     */
    @SafeParcelable.Field(defaultValue = "-1", getter = "getSourceStampTimestampSeconds", id = 5)
    public final long sourceStampTimestampSeconds;

    @SafeParcelable.Constructor
    public GoogleCertificatesLookupResponse(
            @SafeParcelable.Param(id = 1)
            boolean b,
            @SafeParcelable.Param(id = 2) String str, @SafeParcelable.Param(id = 3) int status, @SafeParcelable.Param(id = 4) int firstPartyStatus, @SafeParcelable.Param(id = 5) long l)
    {
        super(0);
        this.result = b;
        this.errorMessage = str;
        // Stores one less than what CertificateStatus.fromValue returns for the received code;
        // writeToParcel sends this stored value as field 3.
        this.statusValue = CertificateStatus.fromValue(status) - 1;
        // Same mapping as the line above, done with FirstPartyStatus; this stored value is sent as
        // field 4.
        this.firstPartyStatusValue = FirstPartyStatus.fromValue(firstPartyStatus) - 1;
        this.sourceStampTimestampSeconds = l;
    }

    /**
     * Returns the stored value passed through CertificateStatus.fromValue once more, not the raw
     * stored value.
     */
    public final int getStatus()
    {
        return CertificateStatus.fromValue(this.statusValue);
    }

    public final int getFirstPartyStatus()
    {
        return FirstPartyStatus.fromValue(this.firstPartyStatusValue);
    }

    public final long getSourceStampTimestampSeconds()
    {
        return sourceStampTimestampSeconds;
    }

    @ModuleRequest
    public final String getErrorMessage()
    {
        return errorMessage;
    }

    public final boolean getResult()
    {
        return result;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        int header = ParcelWriter.beginObjectHeader(out, 20293);
        int resultInt = this.result ? 1 : 0;
        ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(resultInt);
        ParcelWriter.writeString(out, 2, this.errorMessage, false);
        int status = this.statusValue;
        ParcelWriter.writeHeader(out, 3, 4);
        out.writeInt(status);
        int firstPartyStatus = this.firstPartyStatusValue;
        ParcelWriter.writeHeader(out, 4, 4);
        out.writeInt(firstPartyStatus);
        long l = this.sourceStampTimestampSeconds;
        // The long timestamp gets a header with size 8, while the int and boolean fields use 4.
        ParcelWriter.writeHeader(out, 5, 8);
        out.writeLong(l);
        ParcelWriter.finishObjectHeader(out, header);
    }
}
