/*
 * Builds a Scope from a parcel whose field 1 is an int version code and whose field 2 is a string
 * scope URI.
 */
package app.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** {@link Parcelable.Creator} of {@link Scope} instances. */
public final class ScopeCreator implements Parcelable.Creator<Scope> {
  public ScopeCreator() {}

  @Override
  public final Scope createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.i0(parcel);
    int versionCode = 0;
    // If a field is absent, the Scope gets a version code of 0 or a null URI.
    String scopeUri = null;
    while (parcel.dataPosition() < validate) {
      int current = parcel.readInt();
      // The cast keeps the low 16 bits of the int as the field id; ids other than 1 and 2 fall to
      // the default branch and change no local.
      final char type = (char) current;
      switch (type) {
        case 1:
        {
          versionCode = SafeParcelReader.Z(parcel, current);
          break;
        }
        case 2:
        {
          scopeUri = SafeParcelReader.G(parcel, current);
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
    return new Scope(versionCode, scopeUri);
  }

  @Override
  public final Scope[] newArray(int size) {
    return new Scope[size];
  }

  public ScopeCreator(int ignored) {}
}
