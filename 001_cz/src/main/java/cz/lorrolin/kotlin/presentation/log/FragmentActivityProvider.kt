/*
 * Supplies the wrapped fragment's activity on demand; requireActivity throws if the fragment is
 * not attached when invoked.
 */
package cz.lorrolin.kotlin.presentation.log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentActivityProvider(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
