/*
 * Builds a Status from a parcel carrying up to four fields: 1 the status code, 2 the message, 3 a
 * PendingIntent and 4 a ConnectionResult, the last two read with their own CREATORs.
 */
package app.api.result;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.gms.common.ConnectionResult;

/** {@link Parcelable.Creator} of {@link Status} instances. */
public final class StatusCreator implements Parcelable.Creator<Status> {
  public StatusCreator() {}

  @Override
  public final Status createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.i0(parcel);
    String statusMessage = null;
    ConnectionResult connectionResult = null;
    // Absent fields leave statusCode at 0 and the other three locals null.
    int statusCode = 0;
    PendingIntent pendingIntent = null;
    while (parcel.dataPosition() < validate) {
      int current = parcel.readInt();
      // The field id is the low 16 bits of the int; ids with no case fall to the default branch
      // and leave all four locals unchanged.
      final char type = (char) current;
      switch (type) {
        case 1:
        {
          statusCode = SafeParcelReader.Z(parcel, current);
          break;
        }
        case 2:
        {
          statusMessage = SafeParcelReader.G(parcel, current);
          break;
        }
        case 3:
        {
          pendingIntent = SafeParcelReader.C(parcel, current, PendingIntent.CREATOR);
          break;
        }
        case 4:
        {
          connectionResult = SafeParcelReader.C(parcel, current, ConnectionResult.CREATOR);
          break;
        }
        default:
        {
          SafeParcelReader.h0(parcel, current);
          break;
        }
      }
    }
    SafeParcelReader.N(parcel, validate);
    // The constructor takes the code, the message, the intent and then the connection result, an
    // order unlike that of the local declarations.
    return new Status(statusCode, statusMessage, pendingIntent, connectionResult);
  }

  @Override
  public final Status[] newArray(int size) {
    return new Status[size];
  }

  public StatusCreator(int ignored) {}
}
