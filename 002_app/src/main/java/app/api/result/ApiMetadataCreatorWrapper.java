package app.api.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wrapper around {@link ApiMetadataCreator} that only creates real {@link ApiMetadata} instances
 * if the parceled magic number matches.
 */
public final class ApiMetadataCreatorWrapper implements Parcelable.Creator<ApiMetadata> {
  /**
   * Shared instance, also exposed as ApiMetadata.CREATOR.
   */
  public static final ApiMetadataCreatorWrapper DEFAULT_CREATOR =
      new ApiMetadataCreatorWrapper(new ApiMetadataCreator(0));

  public final Parcelable.Creator<ApiMetadata> delegate;

  public ApiMetadataCreatorWrapper(Parcelable.Creator<ApiMetadata> delegate) {
    this.delegate = delegate;
  }

  public static ApiMetadataCreatorWrapper getInstance() {
    return DEFAULT_CREATOR;
  }

  @Override
  public final ApiMetadata createFromParcel(Parcel in) {
    int position = in.dataPosition();
    int magic = in.readInt();
    // Must equal the marker written in ApiMetadata.writeToParcel. Anything else yields the shared
    // DEFAULT instance, not a new object.
    if (magic != -204102970) {
      // If we know that the ApiMetadata was not written, because the magic was not written, then
      // return the default one.
      in.setDataPosition(position);
      return ApiMetadata.getDefault();
    }
    // The marker has already been consumed at this point.
    return ApiMetadataCreator.readApiMetadata(in);
  }

  @Override
  public final ApiMetadata[] newArray(int size) {
    return new ApiMetadata[size];
  }
}
