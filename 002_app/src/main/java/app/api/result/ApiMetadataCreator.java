/*
 * Rebuilds an ApiMetadata from the tagged fields that ApiMetadata.writeToParcel writes after its
 * marker int. ApiMetadataCreatorWrapper consumes that marker and then calls readApiMetadata, while
 * createFromParcel here reads the fields directly.
 */
package app.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** {@link Parcelable.Creator} of {@link ApiMetadata} instances. */
public final class ApiMetadataCreator implements Parcelable.Creator<ApiMetadata> {
  public ApiMetadataCreator() {}

  /** Reads the fields of an {@link ApiMetadata} from the parcel. */
  public static final ApiMetadata readApiMetadata(Parcel parcel) {
    int validate = SafeParcelReader.i0(parcel);
    ComplianceOptions complianceOptions = null;
    boolean callbackSupportEnabled = false;
    while (parcel.dataPosition() < validate) {
      int current = parcel.readInt();
      // The cast keeps the low 16 bits of the int as the field id, so ids 1 and 2 line up with the
      // ParcelSchema ids of complianceOptions and callbackSupportEnabled; a missing field leaves
      // null options or false.
      final char type = (char) current;
      switch (type) {
        case 1:
        {
          complianceOptions = SafeParcelReader.C(parcel, current, ComplianceOptions.CREATOR);
          break;
        }
        case 2:
        {
          callbackSupportEnabled = SafeParcelReader.P(parcel, current);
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
    // parcelSkipped is not a parcel field and the constructor does not set it, so an instance read
    // here always has it false.
    return new ApiMetadata(complianceOptions, callbackSupportEnabled);
  }

  @Override
  public final ApiMetadata createFromParcel(Parcel parcel) {
    return readApiMetadata(parcel);
  }

  @Override
  public final ApiMetadata[] newArray(int size) {
    return new ApiMetadata[size];
  }

  public ApiMetadataCreator(int ignored) {}
}
