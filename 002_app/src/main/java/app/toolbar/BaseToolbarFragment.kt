package app.toolbar

/**
 * [BaseFragment] that applies [toolbarLayoutRes] as title of its [ToolbarActivity].
 */
abstract class BaseToolbarFragment : BaseFragment() {

    open val toolbarLayoutRes: Int? = null

    fun getToolbarActivity(): ToolbarActivity? {
        return getBaseActivity() as? ToolbarActivity
    }

    /**
     * Sets title res ID to an activity.
     */
    fun applyToolbarLayout(layoutRes: Int): ToolbarActivity? {
        // Returns null when the host activity is not a ToolbarActivity.
        return getToolbarActivity()?.also { activity ->
            activity.setActionBarTitle(layoutRes)
        }
    }

    override fun onResume() {
        super.onResume()
        // Applied only when a subclass sets toolbarLayoutRes.
        toolbarLayoutRes?.let(::applyToolbarLayout)
    }
}
