/*
 * Filters mobile country codes either by exact string match or by their first digit; the
 * first-digit filters exist only as the fixed companion instances.
 */
package core.feature

sealed class MccFilter {

	abstract fun matches(mcc: String): Boolean

	data class Country(val mcc: String) : MccFilter() {

		override fun matches(mcc: String): Boolean = this.mcc == mcc

	}

	/**
	 * Matches every MCC whose first digit equals [value].
	 */
	class MccLeadingDigit private constructor(val value: Int) : MccFilter() {

		/**
		 * Throws on an empty code or a non-digit first character; "310" matches only three.
		 */
		override fun matches(mcc: String) = mcc[0].digitToInt() == value
		
		companion object {
			val six = MccLeadingDigit(6)
			val four = MccLeadingDigit(4)
			val five = MccLeadingDigit(5)
			val two = MccLeadingDigit(2)
			val three = MccLeadingDigit(3)
			val seven = MccLeadingDigit(7)
		}
	}
}
