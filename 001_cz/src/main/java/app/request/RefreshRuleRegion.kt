/*
 * A named region with an Int parent and an optional code.
 */
package app.request

data class RefreshRuleRegion(
        val parent: Int,
        val name: String,
        val code: String?,
)
