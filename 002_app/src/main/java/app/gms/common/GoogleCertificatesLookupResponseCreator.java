/*
 * Rebuilds a GoogleCertificatesLookupResponse from a parcel written by its writeToParcel. It reads
 * field headers until the end offset from the object header. It stores each recognised field into
 * a local, chosen by id through a chain of nested comparisons. It then passes the locals to the
 * response constructor, so fields missing from the parcel keep their defaults.
 */
package app.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GoogleCertificatesLookupResponseCreator implements Parcelable.Creator
{
    public GoogleCertificatesLookupResponseCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Starts at -1 to match the declared default for field 5; the other locals start at null,
        // false and 0.
        long timestamp = -1;
        String errorMessage = null;
        boolean result = false;
        int status = 0;
        int firstPartyStatus = 0;
        while (parcel.dataPosition() < end)
        {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id.
            char fieldId = (char) header;
            // The nested checks test ids 1 to 5 in turn. For example, a header with id 4 fails the
            // tests for 1, 2 and 3 and is read into firstPartyStatus.
            if (fieldId != 1)
            {
                if (fieldId != 2)
                {
                    if (fieldId != 3)
                    {
                        if (fieldId != 4)
                        {
                            if (fieldId != 5)
                            {
                                // Any other id, including the reserved 6, is skipped by its
                                // recorded size.
                                SafeParcelReader.skipUnknownField(parcel, header);
                            }
                            else
                            {
                                timestamp = SafeParcelReader.readLong(parcel, header);
                            }
                        }
                        else
                        {
                            firstPartyStatus = SafeParcelReader.readInt(parcel, header);
                        }
                    }
                    else
                    {
                        status = SafeParcelReader.readInt(parcel, header);
                    }
                }
                else
                {
                    errorMessage = SafeParcelReader.createString(parcel, header);
                }
            }
            else
            {
                result = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Throws if the read position does not end exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GoogleCertificatesLookupResponse(result, errorMessage, status, firstPartyStatus, timestamp);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new GoogleCertificatesLookupResponse[size];
    }

    public GoogleCertificatesLookupResponseCreator(int i) {}
}
