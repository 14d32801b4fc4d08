package app.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import annotation.NonNull;
import annotation.Nullable;

import meta.ClassAnnotation;

import meta2.Objects;

import parcel.ParcelSchema;
import parcel.ParcelWriter;
import parcel.ParcelableBase;

/**
 * Carries metadata about the API such as compliance options.
 */
@ClassAnnotation
@ParcelSchema.Type(creator = "ApiMetadataCreator")
public final class ApiMetadata extends ParcelableBase {
  @NonNull
  public static final Parcelable.Creator<ApiMetadata> CREATOR =
      ApiMetadataCreatorWrapper.DEFAULT_CREATOR;

  /**
   * Built through a fresh builder, so complianceOptions is null, callbackSupportEnabled is false
   * and parcelSkipped is false.
   */
  public static final ApiMetadata DEFAULT = new ApiMetadataBuilder().build();

  /**
   * An instance indicating that parcel of this value should be skipped.
   */
  @NonNull public static final ApiMetadata PARCEL_SKIPPED;

  static {
    ApiMetadataBuilder builder = new ApiMetadataBuilder();
    // PARCEL_SKIPPED differs from DEFAULT only in this flag. equals() compares parcelSkipped, so
    // the two instances are not equal.
    builder.parcelSkipped = true;
    PARCEL_SKIPPED = builder.build();
  }

  /** Builder for {@link ApiMetadata}. */
  @ClassAnnotation
  public static final class ApiMetadataBuilder {
    @Nullable public ComplianceOptions complianceOptions;
    public boolean callbackSupportEnabled = false;
    public boolean parcelSkipped;

    @ClassAnnotation
    @NonNull
    public ApiMetadataBuilder setComplianceOptions(
        @Nullable ComplianceOptions complianceOptions) {
      this.complianceOptions = complianceOptions;
      return this;
    }

    @ClassAnnotation
    @NonNull
    public ApiMetadataBuilder setCallbackSupportEnabled(boolean callbackSupportEnabled) {
      this.callbackSupportEnabled = callbackSupportEnabled;
      return this;
    }

    public final ApiMetadataBuilder setParcelSkipped(boolean parcelSkipped) {
      this.parcelSkipped = parcelSkipped;
      return this;
    }

    /** Builds the {@link ApiMetadata} with specified configuration. */
    @ClassAnnotation
    @NonNull
    public ApiMetadata build() {
      // parcelSkipped is not a constructor parameter and has no parcel field id, so it has to be
      // set after construction. A parcel round trip therefore always yields false.
      ApiMetadata result = new ApiMetadata(complianceOptions, callbackSupportEnabled);
      result.setParcelSkipped(parcelSkipped);
      return result;
    }
  }

  /** Static ApiMetadata builder. */
  @ClassAnnotation
  @NonNull
  public static ApiMetadataBuilder newBuilder() {
    return new ApiMetadataBuilder();
  }

  /** ComplianceOptions object or null, to be applied to any requests made. */
  @Nullable
  @ParcelSchema.Field(id = 1, getter = "getComplianceOptions")
  public final ComplianceOptions complianceOptions;

  /** Defines if callback is supported on this platform. */
  @ParcelSchema.Field(id = 2, getter = "isCallbackSupportEnabled")
  public final boolean callbackSupportEnabled;

  /**
   * Field ids 1 and 2 must match the cases read by ApiMetadataCreator.readApiMetadata.
   */
  @ParcelSchema.Constructor
  public ApiMetadata(
      @ParcelSchema.Param(id = 1) @Nullable ComplianceOptions complianceOptions,
      @ParcelSchema.Param(id = 2) boolean callbackSupportEnabled) {
    super(0);
    this.complianceOptions = complianceOptions;
    this.callbackSupportEnabled = callbackSupportEnabled;
  }

  /** Gets a new builder initialized with values from this ApiMetadata. */
  @ClassAnnotation
  @NonNull
  public ApiMetadataBuilder toBuilder() {
    // Copies all three settings, so toBuilder().build() equals this instance.
    return newBuilder()
        .setComplianceOptions(complianceOptions)
        .setCallbackSupportEnabled(callbackSupportEnabled)
        .setParcelSkipped(parcelSkipped);
  }

  /** Whether writing this instance to a parcel should be skipped. */
  public boolean parcelSkipped;

  public final void setParcelSkipped(boolean parcelSkipped) {
    this.parcelSkipped = parcelSkipped;
  }

  @ClassAnnotation
  @NonNull
  public static final ApiMetadata getDefault() {
    return DEFAULT;
  }

  @ClassAnnotation
  @NonNull
  public static final ApiMetadata withComplianceOptions(@NonNull ComplianceOptions options) {
    return newBuilder().setComplianceOptions(options).build();
  }

  @Override
  public final boolean equals(@Nullable Object o) {
    if (!(o instanceof ApiMetadata)) {
      return false;
    }

    ApiMetadata that = (ApiMetadata) o;
    // All three fields take part here, matching hashCode().
    return Objects.equal(this.complianceOptions, that.complianceOptions)
        && that.parcelSkipped == this.parcelSkipped
        && that.callbackSupportEnabled == this.callbackSupportEnabled;
  }

  @Override
  public final int hashCode() {
    // Note that this method only works because ComplianceOptions has a legitimate implementation
    // of the hashCode() method.
    return Arrays.hashCode(new Object[] {complianceOptions, parcelSkipped, callbackSupportEnabled});
  }

  @NonNull
  @Override
  public final String toString() {
    return "ApiMetadata(complianceOptions=" + complianceOptions + ")";
  }

  @Override
  public final void writeToParcel(@NonNull Parcel dest, int flags) {
    // Either nothing is written and the preceding int is dropped, or the marker is written
    // followed by the object. ApiMetadataCreatorWrapper checks that marker to decide between
    // DEFAULT and a real read.
    if (parcelSkipped) {
      // If we need to skip parcelling, then just move the pointer back 4 bytes, dropping the
      // int that was written just before the call to writeToParcel.
      int pos = dest.dataPosition();
      dest.setDataPosition(pos - Integer.BYTES);
      dest.setDataSize(dest.dataSize() - Integer.BYTES);
      return;
    }
    // Magic marker checked by ApiMetadataCreatorWrapper when reading.
    dest.writeInt(-204102970);
    int start = ParcelWriter.beginObject(dest, 20293);
    ParcelWriter.writeParcelable(dest, 1, complianceOptions, flags, false);
    // Field 2 gets a 4-byte header; the boolean is then written as the int 1 or 0.
    ParcelWriter.writeHeader(dest, 2, 4);
    dest.writeInt(callbackSupportEnabled ? 1 : 0);
    ParcelWriter.finishObject(dest, start);
  }
}
