/*
 * Holds four immutable request options: a caller product id, a data owner product id, a processing
 * reason and a user-data flag, set through ComplianceOptionsBuilder and fixed by the constructor.
 * toBuilder copies all four into a fresh builder, so toBuilder().build() equals the original.
 * equals and hashCode both use exactly those four values. writeToParcel emits them as fields 1 to
 * 4, which ComplianceOptionsCreator, the CREATOR, reads back by id.
 */
package app.api.result;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import annotation.NonNull;
import annotation.Nullable;

import meta.ClassAnnotation;

import parcel.ParcelSchema;
import parcel.ParcelWriter;
import parcel.ParcelableBase;

/**
 * Contains compliance options which can be applied to an API request.
 */
@ClassAnnotation
@ParcelSchema.Type(creator = "ComplianceOptionsCreator")
public final class ComplianceOptions extends ParcelableBase {
  /** Builder for {@link ComplianceOptions}. */
  @ClassAnnotation
  public static final class ComplianceOptionsBuilder {
    /**
     * Unset builder values are -1 for both product ids, 0 for the reason and true for isUserData,
     * the same values DEFAULT holds.
     */
    public int callerProductId = -1;
    public int dataOwnerProductId = -1;
    public int processingReason = 0;
    public boolean isUserData = true;

    @ClassAnnotation
    @NonNull
    public ComplianceOptionsBuilder setCallerProductId(int value) {
      this.callerProductId = value;
      return this;
    }

    @ClassAnnotation
    @NonNull
    public ComplianceOptionsBuilder setDataOwnerProductId(int value) {
      this.dataOwnerProductId = value;
      return this;
    }

    @ClassAnnotation
    @NonNull
    public ComplianceOptionsBuilder setUserData(boolean isUserData) {
      this.isUserData = isUserData;
      return this;
    }

    @ClassAnnotation
    @NonNull
    public ComplianceOptionsBuilder setProcessingReason(int processingReason) {
      this.processingReason = processingReason;
      return this;
    }

    /** Builds the ComplianceOptions with specified configuration. */
    @NonNull
    @ClassAnnotation
    public ComplianceOptions build() {
      return new ComplianceOptions(
          callerProductId, dataOwnerProductId, processingReason, isUserData);
    }
  }

  /** Constant that represents default settings */
  @NonNull
  public static final ComplianceOptions DEFAULT;

  @NonNull
  public static final Parcelable.Creator<ComplianceOptions> CREATOR;

  static {
    // The static block sets each builder field to the value it already defaults to, so DEFAULT
    // equals new ComplianceOptionsBuilder().build().
    ComplianceOptionsBuilder builder = new ComplianceOptionsBuilder();
    builder.callerProductId = -1;
    builder.dataOwnerProductId = -1;
    builder.processingReason = 0;
    builder.isUserData = true;
    DEFAULT = builder.build();
    // CREATOR is assigned in the same block after DEFAULT; the int passed to
    // ComplianceOptionsCreator is ignored by that constructor.
    CREATOR = new ComplianceOptionsCreator(0);
  }

  /** Creates a new ComplianceOptionsBuilder. */
  @ClassAnnotation
  @NonNull
  public static ComplianceOptionsBuilder newBuilder() {
    // Passes null for the context, which newBuilderWithContext never reads, so both methods hand
    // back an equivalent fresh builder.
    return newBuilderWithContext(null);
  }

  /** Creates a new ComplianceOptionsBuilder; the context is not used. */
  @ClassAnnotation
  @NonNull
  public static final ComplianceOptionsBuilder newBuilderWithContext(
      @NonNull Context context) {
    return new ComplianceOptionsBuilder();
  }

  @ParcelSchema.Field(id = 1, getter = "getCallerProductId")
  public final int callerProductId;

  @ParcelSchema.Field(id = 2, getter = "getDataOwnerProductId")
  public final int dataOwnerProductId;

  @ParcelSchema.Field(id = 3, getter = "getProcessingReason")
  public final int processingReason;

  /**
   * The defaultValue of true matches the reader, which leaves isUserData true when field 4 is
   * absent from the parcel.
   */
  @ParcelSchema.Field(id = 4, getter = "isUserData", defaultValue = "true")
  public final boolean isUserData;

  @ParcelSchema.Constructor
  public ComplianceOptions(
      @ParcelSchema.Param(id = 1) int callerProductId,
      @ParcelSchema.Param(id = 2) int dataOwnerProductId,
      @ParcelSchema.Param(id = 3) int processingReason,
      @ParcelSchema.Param(id = 4) boolean isUserData) {
    super(0);
    this.callerProductId = callerProductId;
    this.dataOwnerProductId = dataOwnerProductId;
    this.processingReason = processingReason;
    this.isUserData = isUserData;
  }

  /** Creates a builder seeded with the fields of this ComplianceOptions. */
  @ClassAnnotation
  @NonNull
  public ComplianceOptionsBuilder toBuilder() {
    return newBuilder()
        .setCallerProductId(callerProductId)
        .setDataOwnerProductId(dataOwnerProductId)
        .setProcessingReason(processingReason)
        .setUserData(isUserData);
  }

  @Override
  public final boolean equals(@Nullable Object o) {
    if (!(o instanceof ComplianceOptions)) {
      return false;
    }

    ComplianceOptions that = (ComplianceOptions) o;
    // All four fields must match; the class is final, so the instanceof check admits only
    // ComplianceOptions instances, and null fails it.
    return that.callerProductId == this.callerProductId
        && that.dataOwnerProductId == this.dataOwnerProductId
        && that.processingReason == this.processingReason
        && that.isUserData == this.isUserData;
  }

  @Override
  public final int hashCode() {
    // The ints and the boolean are boxed into the array, so instances that are equal under equals
    // also produce the same hash.
    return Arrays.hashCode(
        new Object[] {callerProductId, dataOwnerProductId, processingReason, isUserData});
  }

  @Override
  @NonNull
  public final String toString() {
    return "ComplianceOptions{"
        + "callerProductId="
        + callerProductId
        + ", dataOwnerProductId="
        + dataOwnerProductId
        + ", processingReason="
        + processingReason
        + ", isUserData="
        + isUserData
        + "}";
  }

  @Override
  public final void writeToParcel(@NonNull Parcel dest, int flags) {
    int positionValidate = ParcelWriter.beginObject(dest, 20293);
    // Each field gets a header with its id and a size of 4, the byte count of the single writeInt
    // that follows; the reader matches fields by this id, so the ids must stay in step with
    // ComplianceOptionsCreator's cases.
    ParcelWriter.writeHeader(dest, 1, 4);
    dest.writeInt(callerProductId);
    ParcelWriter.writeHeader(dest, 2, 4);
    dest.writeInt(dataOwnerProductId);
    ParcelWriter.writeHeader(dest, 3, 4);
    dest.writeInt(processingReason);
    ParcelWriter.writeHeader(dest, 4, 4);
    // The boolean is stored as the int 1 for true and 0 for false.
    dest.writeInt(isUserData ? 1 : 0);
    // finishObject takes the position returned by beginObject, so the two calls must bracket all
    // of the field writes.
    ParcelWriter.finishObject(dest, positionValidate);
  }
}
