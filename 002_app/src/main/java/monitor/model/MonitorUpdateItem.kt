/*
 * Describes one downloadable operator update, turns it into a DownloadPackage, and passes between
 * Android components through a Parcel.
 */
package monitor.model

import android.os.Parcel
import android.os.Parcelable
import app.model.Plmn
import download.DownloadPackage

data class MonitorUpdateItem(val ruleId: Int, val automaticDownload: Boolean, val operator: Plmn, val url: String,
                             val size: Double, val fileName: String, val regionCode: String?, val regionName: String?) : Parcelable {
    /**
     * Only ruleId, url, operator and fileName are carried over; regions come from the caller's
     * list, not from regionCode or regionName.
     */
    fun toRequest(regions: List<String>?): DownloadPackage {
        return DownloadPackage(ruleId, url, operator, fileName, regions)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.ruleId)
        // Written as 1 or 0; every field must be written in the exact order createFromParcel reads
        // it back.
        dest.writeInt(if (this.automaticDownload) 1 else 0)
        // The cast throws ClassCastException if the Plmn instance is not Serializable.
        dest.writeSerializable(this.operator as java.io.Serializable)
        dest.writeString(this.url)
        dest.writeDouble(this.size)
        dest.writeString(this.fileName)
        dest.writeString(this.regionCode)
        dest.writeString(this.regionName)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MonitorUpdateItem> = object : Parcelable.Creator<MonitorUpdateItem> {
            // url and fileName are asserted non-null, so a null there throws; regionCode and
            // regionName may come back null.
            override fun createFromParcel(source: Parcel): MonitorUpdateItem = MonitorUpdateItem(source.readInt(), source.readInt() != 0, source.readSerializable() as Plmn, source.readString()!!, source.readDouble(), source.readString()!!, source.readString(), source.readString())
            override fun newArray(size: Int): Array<MonitorUpdateItem?> = arrayOfNulls(size)
        }
    }
}
