/*
 * Holds what is needed to download one operator's file and builds the final request URL. Both
 * secondary constructors take the URL, id and operator from a rule or a list item, and keep only
 * the region codes that are not null.
 */
package download.model

import android.os.Parcelable
import app.operator.DownloadListItem
import app.request.RefreshRule
import app.request.RefreshRuleRegion
import cz.lorrolin.kotlin.model.PlmnCode
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Container for file to download
 */
@Parcelize
data class DownloadPackage(
    val id: Int,
    private val url: String,
    val operator: PlmnCode,
    val fileName: String,
    val regions: List<String>?
) : Parcelable {

    constructor(
        rule: RefreshRule,
        regions: List<RefreshRuleRegion>?
    ) : this(
        id = rule.ruleId,
        url = rule.url!!,
        operator = rule.operator,
        fileName = rule.operator.formatPlmn(""),
        regions = regions?.mapNotNull { it.code }
    )

    constructor(
        holder: DownloadListItem,
        regions: List<RefreshRuleRegion>?
    ) : this(
        id = holder.id,
        url = holder.downloadLink!!,
        operator = holder.operator,
        fileName = holder.operator.formatPlmn(""),
        regions = regions?.mapNotNull { it.code }
    )

    /**
     * Url with [url] and [regions] included
     */
    @IgnoredOnParcel
    val resolvedUrl = run {
        // A null or empty region list leaves the URL untouched and does not parse it.
        if (regions.isNullOrEmpty()) {
            url
        } else {
            // toHttpUrl throws on a malformed URL. For regions A and B and a URL carrying
            // region=x, the result has regions=A,B and no region parameter.
            val builder = url.toHttpUrl().newBuilder()
            // Always place regions argument and remove all singular region values
            builder.addQueryParameter("regions", regions.joinToString(","))
            builder.removeAllQueryParameters("region")
            builder.toString()
        }
    }
}
