package app.api.result;

import com.google.android.gms.common.api.Status;

import annotation.NonNull;
import annotation.Nullable;

import meta.ClassAnnotation;

import meta2.KeepAnnotation;
import meta2.Preconditions;

/** A class representing a simple result. */
public class SimpleResult implements Result {
  public final Status status;
  public final boolean success;

  @ClassAnnotation
  @KeepAnnotation
  public SimpleResult(@NonNull Status status, boolean success) {
    // The null check lets equals() and hashCode() use status without further checks.
    Preconditions.checkNotNull(status, "Status must not be null");
    this.status = status;
    this.success = success;
  }

  public boolean isSuccess() {
    return success;
  }

  @NonNull
  @Override
  public Status getStatus() {
    return status;
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    if (obj == null) {
      return false;
    }
    // Return true if the objects are identical.
    // (This is just an optimization, not required for correctness.)
    if (obj == this) {
      return true;
    }
    // Instances of this class can only be equal to instances of the same class.
    if (!(obj instanceof SimpleResult)) {
      return false;
    }
    SimpleResult other = (SimpleResult) obj;
    // Two results are equal only when both status and success agree.
    return status.equals(other.status) && (success == other.success);
  }

  @Override
  public final int hashCode() {
    // Example: success adds 1 to 31 * (527 + status.hashCode()), while failure adds 0.
    int hash = 17;
    hash = (31 * hash) + status.hashCode();
    hash = (31 * hash) + (success ? 1 : 0);
    return hash;
  }
}
