/*
 * Reads a ComplianceOptions back from the fields that ComplianceOptions.writeToParcel writes,
 * matching each field by its id.
 */
package app.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** {@link Parcelable.Creator} of {@link ComplianceOptions} instances. */
public final class ComplianceOptionsCreator implements Parcelable.Creator<ComplianceOptions> {
  public ComplianceOptionsCreator() {}

  @Override
  public final ComplianceOptions createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.i0(parcel);
    // A missing field keeps these starting values, so absent product ids read as 0 rather than the
    // builder default of -1, and an absent user-data flag reads as true.
    int callerProductId = 0;
    int dataOwnerProductId = 0;
    int processingReason = 0;
    boolean isUserData = true;
    while (parcel.dataPosition() < validate) {
      int current = parcel.readInt();
      // The low 16 bits of the int select the field: ids 1 to 3 are the three ints and 4 is the
      // flag, in the order the writer uses.
      final char type = (char) current;
      switch (type) {
        case 1:
        {
          callerProductId = SafeParcelReader.Z(parcel, current);
          break;
        }
        case 2:
        {
          dataOwnerProductId = SafeParcelReader.Z(parcel, current);
          break;
        }
        case 3:
        {
          processingReason = SafeParcelReader.Z(parcel, current);
          break;
        }
        case 4:
        {
          isUserData = SafeParcelReader.P(parcel, current);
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
    return new ComplianceOptions(
        callerProductId, dataOwnerProductId, processingReason, isUserData);
  }

  @Override
  public final ComplianceOptions[] newArray(int size) {
    return new ComplianceOptions[size];
  }

  public ComplianceOptionsCreator(int ignored) {}
}
