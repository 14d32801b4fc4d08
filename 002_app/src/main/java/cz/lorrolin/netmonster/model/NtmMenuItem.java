/*
 * Snapshot of a MenuItem's id, title and bitmap icon that can cross a Parcel. The public
 * constructor copies the values once and the getters expose them. writeToParcel, the protected
 * Parcel constructor and CREATOR rebuild an equal snapshot on the other side.
 */
package cz.lorrolin.netmonster.model;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NtmMenuItem implements Parcelable {

    @Nullable
    private final Bitmap mIcon;

    @NonNull
    private final String mTitle;

    /**
     * Copy of {@link MenuItem#getItemId()}
     */
    private final int mId;

    public NtmMenuItem(@NonNull MenuItem item) {
        mId = item.getItemId();

        // The title must be non-null, since toString is called on it directly.
        mTitle = item.getTitle().toString();

        // Only a BitmapDrawable yields a Bitmap to keep; any other drawable, such as a vector or
        // layered one, leaves the icon null.
        if (item.getIcon() != null && item.getIcon() instanceof BitmapDrawable) {
            mIcon = ((BitmapDrawable) item.getIcon()).getBitmap();
        } else {
            mIcon = null;
        }
    }

    @Nullable
    public Bitmap getIcon() {
        return mIcon;
    }

    public int getId() {
        return mId;
    }

    @NonNull
    public String getTitle() {
        return mTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the reads in the Parcel constructor: id, then icon, then
        // title.
        dest.writeInt(this.mId);
        dest.writeParcelable(this.mIcon, flags);
        dest.writeString(this.mTitle);
    }

    protected NtmMenuItem(Parcel in) {
        this.mId = in.readInt();
        this.mIcon = in.readParcelable(Bitmap.class.getClassLoader());
        this.mTitle = in.readString();
    }

    public static final Parcelable.Creator<NtmMenuItem> CREATOR = new Parcelable.Creator<NtmMenuItem>() {
        @Override
        public NtmMenuItem createFromParcel(Parcel source) {
            return new NtmMenuItem(source);
        }

        @Override
        public NtmMenuItem[] newArray(int size) {
            return new NtmMenuItem[size];
        }
    };
}
