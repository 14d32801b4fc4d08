package cz.lorrolin.kotlin.presentation.base

import android.view.Menu
import android.view.MenuInflater
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import cz.lorrolin.kotlin.util.tintMenuIcons

/**
 * [BaseFragment] extension that sets toolbar title on [Fragment.onResume] and tints menu icons.
 *
 * @see [BaseToolbarActivity]
 */
abstract class BaseToolbarFragment : BaseFragment() {

    /**
     * Null when the host is not a BaseToolbarActivity.
     */
    private val toolbarActivity: BaseToolbarActivity?
        get() = baseActivity as? BaseToolbarActivity

    /**
     * Title to set to toolbar in [Fragment.onResume] via [setToolbarTitleRes]
     */
    @StringRes
    protected open val toolbarTitle: Int? = null

    /**
     * Sets toolbar title of hosting [BaseToolbarActivity], returns null when hosted by another Activity
     */
    protected fun setToolbarTitleRes(@StringRes resource : Int) : BaseToolbarActivity? = toolbarActivity?.apply {
        setToolbarTitle(resource)
    }

    override fun onResume() {
        super.onResume()

        // The title is applied again on every resume, so returning from the back stack restores
        // it. When toolbarTitle is null, the title is left as it is.
        toolbarTitle?.let {
            setToolbarTitleRes(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // context is null while the fragment is detached, and tinting is skipped then.
        context?.let { tintMenuIcons(it, menu) }
    }

}
