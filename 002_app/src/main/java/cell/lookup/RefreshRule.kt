/*
 * Immutable description of a refresh rule; ruleId and operator just return id and _operator, while
 * requireOperator throws when no operator is set.
 */
package cell.lookup

import cz.lorrolin.netmonster.model.RefreshFrequency
import app.model.Plmn
import java.util.Date

data class RefreshRule(
	val id: Int,
	val _operator: Plmn?,
	val frequency: RefreshFrequency,
	val lastUpdated: Date,
	val source: String?,
	val sourceUrl: String?,
	val url: String?,
	val regions: List<RefreshRuleRegion>,
	val downloadAutomatically: Boolean,
)
{
	val ruleId get() = id

	val operator get() = _operator

	/**
	 * Throws NullPointerException when _operator is null, so call it only where a rule is known to
	 * carry an operator.
	 */
	fun requireOperator() = _operator!!
}
