package app.fragment

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentTransaction
import org.koin.android.ext.android.getKoin
import org.koin.core.scope.Scope

/**
 * The reified F lets callers pass the fragment class as a type argument. The fragment manager
 * creates the fragment through its fragment factory, so setKoinFactory must run first.
 */
inline fun <reified F : Fragment> FragmentTransaction.replaceFragment(@IdRes containerViewId: Int, args: Bundle? = null, tag: String? = null): FragmentTransaction {
    return replace(containerViewId, F::class.java, args, tag)
}

/**
 * Sets the fragment factory of this activity: the one provided by Koin when [scope] is null,
 * otherwise a [KoinFragmentFactory] resolving fragments from [scope].
 */
fun FragmentActivity.setKoinFactory(scope: Scope? = null) {
    if (scope == null) {
        supportFragmentManager.fragmentFactory = getKoin().p(FragmentFactory::class, null, null)
    } else {
        supportFragmentManager.fragmentFactory = KoinFragmentFactory(scope)
    }
}
