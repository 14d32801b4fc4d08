/*
 * Scrolls the list to position 0 after a submit, only when atTop was set and the binding still
 * exists.
 */
package cz.lorrolin.kotlin.presentation.log

internal class ScrollToTopAction(
    private val atTop: Boolean,
    private val fragment: LogFragment,
) : () -> Unit {

    override fun invoke() {
        if (atTop) {
            fragment.binding?.recyclerView?.scrollToPosition(0)
        }
    }

}
