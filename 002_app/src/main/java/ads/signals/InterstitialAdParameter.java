/*
 * A parcelable value holding nine ad playback settings, tagged with field ids 2 to 10.
 * writeToParcel writes them in id order between beginObject and finishObject, and CREATOR rebuilds
 * instances through ParcelCreator(0). The annotated nine-argument constructor is the one bound to
 * those ids.
 */
package ads.signals;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;
import parcel.ParcelSpec;
import parcel.ParcelWriter;

@ParcelSpec.ClassInfo(creator = "InterstitialAdParameterParcelCreator")
@ParcelSpec.Version(value = 1)
public final class InterstitialAdParameter
        extends BaseParcelable {
    public static final Parcelable.Creator<InterstitialAdParameter> CREATOR = new ParcelCreator(0);
    @ParcelSpec.Field(id = 2)
    public final boolean adsEnabled;
    @ParcelSpec.Field(id = 3)
    public final boolean autoplay;
    @ParcelSpec.Field(id = 4)
    public final String adUnitId;
    @ParcelSpec.Field(id = 5)
    public final boolean muted;
    @ParcelSpec.Field(id = 6)
    public final float volume;
    @ParcelSpec.Field(id = 7)
    public final int priority;
    @ParcelSpec.Field(id = 8)
    public final boolean showControls;
    @ParcelSpec.Field(id = 9)
    public final boolean skippable;
    @ParcelSpec.Field(id = 10)
    public final boolean repeat;

    public InterstitialAdParameter(boolean adsEnabled, boolean autoplay, boolean muted, float volume, int priority, boolean showControls, boolean skippable, boolean repeat) {
        // adUnitId becomes null and priority is always -1, whatever priority value is passed.
        this(adsEnabled, autoplay, null, muted, volume, -1, showControls, skippable, repeat);
    }

    @ParcelSpec.Constructor
    public InterstitialAdParameter(
            @ParcelSpec.Param(id = 2) boolean adsEnabled,
            @ParcelSpec.Param(id = 3) boolean autoplay,
            @ParcelSpec.Param(id = 4) String adUnitId,
            @ParcelSpec.Param(id = 5) boolean muted,
            @ParcelSpec.Param(id = 6) float volume,
            @ParcelSpec.Param(id = 7) int priority,
            @ParcelSpec.Param(id = 8) boolean showControls,
            @ParcelSpec.Param(id = 9) boolean skippable,
            @ParcelSpec.Param(id = 10) boolean repeat) {
        super(0);
        this.adsEnabled = adsEnabled;
        this.autoplay = autoplay;
        this.adUnitId = adUnitId;
        this.muted = muted;
        this.volume = volume;
        this.priority = priority;
        this.showControls = showControls;
        this.skippable = skippable;
        this.repeat = repeat;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int adsEnabledFlag = this.adsEnabled ? 1 : 0;
        // The offset returned here is handed to finishObject at the end to close the object.
        int offset = ParcelWriter.beginObject(out, 20293);
        // Each fixed-size field is written as a header carrying its id and a size of 4, followed
        // by the 4-byte value. Booleans are stored as the ints 0 and 1.
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(adsEnabledFlag);
        int autoplayFlag = this.autoplay ? 1 : 0;
        ParcelWriter.writeHeader(out, 3, 4);
        out.writeInt(autoplayFlag);
        ParcelWriter.writeString(out, 4, this.adUnitId, false);
        int mutedFlag = this.muted ? 1 : 0;
        ParcelWriter.writeHeader(out, 5, 4);
        out.writeInt(mutedFlag);
        float volume = this.volume;
        ParcelWriter.writeHeader(out, 6, 4);
        out.writeFloat(volume);
        int priority = this.priority;
        ParcelWriter.writeHeader(out, 7, 4);
        out.writeInt(priority);
        int showControlsFlag = this.showControls ? 1 : 0;
        ParcelWriter.writeHeader(out, 8, 4);
        out.writeInt(showControlsFlag);
        int skippableFlag = this.skippable ? 1 : 0;
        ParcelWriter.writeHeader(out, 9, 4);
        out.writeInt(skippableFlag);
        int repeatFlag = this.repeat ? 1 : 0;
        ParcelWriter.writeHeader(out, 10, 4);
        out.writeInt(repeatFlag);
        ParcelWriter.finishObject(out, offset);
    }
}
