package app.ui.click

import androidx.fragment.app.Fragment
import t7.s_2

/**
 * Owner producer for the activity view model lookup.
 * Used to allow accessing the fragment in a lambda.
 */
internal class FragmentScopeSupplier(
    private val fragment: Fragment
) : Function0<s_2> {

    /**
     * The fragment is read only when invoked, not at construction.
     */
    override fun invoke(): s_2 = fragment.Y2()

}
