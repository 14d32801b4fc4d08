/*
 * Rebuilds a GoogleCertificatesLookupQuery from a parcel written by its writeToParcel. It reads
 * field headers until the end offset given by the object header and dispatches on each field id.
 * It then calls the query's constructor with the collected values. Fields missing from the parcel
 * keep their defaults: null for the string and binder, false for each boolean.
 */
package app.gms.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GoogleCertificatesLookupQueryCreator implements Parcelable.Creator
{
    public GoogleCertificatesLookupQueryCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Checks the object header and returns the parcel position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        boolean allowTestKeys = false;
        boolean ignoreTestKeysOverride = false;
        boolean isChimeraPackage = false;
        boolean includeHashes = false;
        boolean fetchSourceStamp = false;
        IBinder binder = null;
        while (parcel.dataPosition() < end)
        {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id, and casting to char keeps just
            // those bits.
            switch ((char) header)
            {
                case 1:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    allowTestKeys = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    ignoreTestKeysOverride = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 5:
                    isChimeraPackage = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    includeHashes = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    fetchSourceStamp = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids, including the reserved 7, are skipped by their recorded size so
                    // that later fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading ran past or stopped short of the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GoogleCertificatesLookupQuery(str, allowTestKeys, ignoreTestKeysOverride, binder, isChimeraPackage, includeHashes, fetchSourceStamp);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new GoogleCertificatesLookupQuery[size];
    }

    public GoogleCertificatesLookupQueryCreator(int i) {}
}
