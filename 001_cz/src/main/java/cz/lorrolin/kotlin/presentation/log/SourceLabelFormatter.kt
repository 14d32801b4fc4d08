/*
 * Turns a NetworkType into its label by looking up its nameRes string through the fragment, for
 * use as a joinToString transform.
 */
package cz.lorrolin.kotlin.presentation.log

import cz.lorrolin.netmonster.model.NetworkType

internal class SourceLabelFormatter(
    private val fragment: LogFragment,
) : (NetworkType) -> CharSequence {

    override fun invoke(type: NetworkType): CharSequence {
        return fragment.getString(type.nameRes)
    }

}
