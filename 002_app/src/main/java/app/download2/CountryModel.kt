/*
 * Pairs a country name with its operators and shows that stored name as display text.
 */
package app.download2

import android.content.Context

data class CountryModel(
    val name: String,
    val operators: List<OperatorModel>
) : DisplayableItem {

    override fun name(context: Context): String = name

    override fun toString(): String {
        return "CountryModel(name=$name, operators=$operators)"
    }
}
