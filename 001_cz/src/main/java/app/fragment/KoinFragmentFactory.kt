package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

/**
 * [FragmentFactory] that resolves fragments through Koin, from [scope] when given,
 * and falls back to the default instantiation when none is found.
 *
 */
class KoinFragmentFactory(
    private val scope: Scope? = null
) : FragmentFactory(), KoinComponent {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val clazz = Class.forName(className).kotlin
        val fragment = if (scope != null) {
            scope.C<Fragment>(clazz)
        } else {
            getKoin().A<Fragment>(clazz)
        }
        // A null lookup falls back to the default instantiation, which needs a public no-argument
        // constructor on the fragment class.
        return fragment ?: super.instantiate(classLoader, className)
    }

}
