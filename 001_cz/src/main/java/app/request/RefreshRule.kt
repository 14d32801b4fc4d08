/*
 * Holds one refresh rule: its operator, refresh frequency, last update, data sources, regions and
 * whether it downloads automatically.
 */
package app.request

import app.operator.Frequency
import cz.lorrolin.kotlin.model.PlmnCode
import java.util.Date

data class RefreshRule(
        val id: Int,
        val _operator: PlmnCode?,
        val frequency: Frequency,
        val lastUpdated: Date,
        val source: String?,
        val sourceUrl: String?,
        val url: String?,
        val regions: List<RefreshRuleRegion>,
        val downloadAutomatically: Boolean,
) {

    // throws when the rule has no operator
    val operator: PlmnCode
        get() = _operator!!
}
