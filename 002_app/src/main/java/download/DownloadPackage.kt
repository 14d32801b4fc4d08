/*
 * Describes one operator data download with an id, source URL, operator, file name and optional
 * region codes, built from a refresh rule or a download list item. When region codes are present,
 * the resolved URL replaces any single region query parameter with a comma-joined regions
 * parameter. The resolved URL is not written to the parcel but is recomputed on every
 * construction, including unparceling. writeToParcel and CREATOR must keep the same field order.
 */
package download

import android.os.Parcel
import android.os.Parcelable
import app.download2.DownloadListItem
import app.model.Plmn
import androidx.annotation.Keep
import cell.lookup.RefreshRule
import cell.lookup.RefreshRuleRegion
import okhttp3.HttpUrl.Companion.toHttpUrl

@Keep
data class DownloadPackage(
    val id: Int,
    val url: String,
    val operator: Plmn,
    val fileName: String,
    val regions: List<String>?
) : Parcelable {

    // When regions are given, they replace the single "region" query parameter
    val resolvedUrl: String = if (!regions.isNullOrEmpty()) {
        // For regions [x, y] and a url with region=a, the result has a regions parameter holding
        // x,y and no region parameter; toHttpUrl throws on a url that is not http or https.
        url.toHttpUrl().newBuilder().apply {
            setQueryParameter("regions", regions.joinToString(","))
            removeAllQueryParameters("region")
        }.toString()
    } else {
        url
    }

    /**
     * Both secondary constructors need a non-null url and operator, since !! throws otherwise.
     * They name the file after the operator's PLMN string and keep only the non-null region codes.
     */
    constructor(rule: RefreshRule, regionList: List<RefreshRuleRegion>?) : this(
        id = rule.ruleId,
        url = rule.url!!,
        operator = rule.operator!!,
        fileName = rule.operator!!.toPlmn(""),
        regions = regionList?.mapNotNull { it.code }
    )

    constructor(holder: DownloadListItem, regionList: List<RefreshRuleRegion>?) : this(
        id = holder.id,
        url = holder.downloadUrl!!,
        operator = holder.operator,
        fileName = holder.operator.toPlmn(""),
        regions = regionList?.mapNotNull { it.code }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(url)
        dest.writeSerializable(operator)
        dest.writeString(fileName)
        dest.writeStringList(regions)
    }

    override fun toString(): String {
        return "DownloadPackage(id=$id, url=$url, operator=$operator, fileName=$fileName, regions=$regions)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadPackage> = object : Parcelable.Creator<DownloadPackage> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): DownloadPackage = DownloadPackage(
                id = parcel.readInt(),
                url = parcel.readString()!!,
                operator = parcel.readSerializable() as Plmn,
                fileName = parcel.readString()!!,
                regions = parcel.createStringArrayList()
            )

            override fun newArray(size: Int): Array<DownloadPackage?> = arrayOfNulls(size)
        }
    }
}
