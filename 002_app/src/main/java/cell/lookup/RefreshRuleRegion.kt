/*
 * Named region with an optional code, tied to an integer parent.
 */
package cell.lookup

data class RefreshRuleRegion(
	val parent: Int,
	val name: String,
	val code: String?,
)
