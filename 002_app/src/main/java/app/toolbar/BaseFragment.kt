/*
 * Base fragment that inflates an optional layout from getLayoutResId and, on Android 14 and newer,
 * attaches a predictive back animation to the created view unless allowsBackAnimation says no.
 * Subclasses choose the animation through backAnimation.
 */
package app.toolbar

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import importing.ImportFileFragment

/**
 * [Fragment] that has to be subclassed to hook into the [BaseActivity].
 */
abstract class BaseFragment : Fragment() {

    /**
     * Override if you need something more specific.
     */
    open fun getLayoutResId(): Int? = null

    open val backAnimation = verticalBackAnimation

    /**
     * Whether to allow or block back animations from executing
     */
    open fun allowsBackAnimation(): Boolean {
        return when {
            // ImportFileFragment and its subclasses get no back animation unless they override
            // this.
            this is ImportFileFragment -> false
            else -> true
        }
    }

    fun getBaseActivity(): BaseActivity? {
        return activity as? BaseActivity
    }

    fun isReadyToDisplay(): Boolean {
        return activity != null && isAdded
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return getLayoutResId()?.let {
            // With no layout id, Fragment's default is used; BaseFragment passes no layout to its
            // constructor, so that yields a null view.
            inflater.inflate(it, container, false)
        } ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (allowsBackAnimation() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            attachBackAnimation(view, applyBackTranslation = backAnimation)
        }
    }

    @Deprecated(
        "Should not be longer required if things are done properly",
        replaceWith = ReplaceWith("nothing")
    )
    fun legacyHook() {
    }
}
