/*
 * A country with its operators, as a filter option labelled by its name.
 */
package app.operator

import android.content.Context

data class CountryModel(
    val name: String,
    val operators: List<OperatorModel>
) : DownloadEditOption {
    override fun displayName(context: Context): String = name
}
