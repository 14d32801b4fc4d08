package app.theme

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Variant of modal bottom sheet that supports full-screen view
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * True if the bottom sheet should be open in full screen, false otherwise
     */
    open var fullHeight = false

    override fun getTheme(): Int {
        return cz.lorrolin.netmonster.R.style.BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The peek height is applied each time the dialog is shown, after the dialog has been
        // created, rather than in onCreateDialog itself.
        dialog.setOnShowListener {
            setPeekHeightToScreen(it)
        }
        return dialog
    }

    /**
     * Sets peekHeight to the screen size when the dialog should be in full height
     */
    private fun setPeekHeightToScreen(di: DialogInterface) {
        if (isFullHeight() && context != null) {
            // The peek height becomes the full display height in pixels, so on a display 2400 px
            // tall the sheet peeks at 2400 px.
            val peekHeight = requireContext().resources.displayMetrics.heightPixels
            if (di is BottomSheetDialog) {
                di.behavior.peekHeight = peekHeight
            }
        }
    }

    /**
     * @return Layout resource id that will be used as a base of the dialog, or null for the default view
     */
    open fun getLayoutResId(): Int? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = getLayoutResId()
        return if (layoutId != null) {
            inflater.inflate(layoutId, container, false)
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    /**
     * If peek height should be of full screen
     */
    open fun isFullHeight() : Boolean {
        return fullHeight
    }

    /**
     * @return Peek height of the dialog or null when there is no bottom sheet dialog
     */
    fun getPeekHeight(): Int? {
        return (dialog as? BottomSheetDialog)?.behavior?.peekHeight
    }

    /**
     * Sets peek height of dialog. Updates UI.
     */
    fun setPeekHeight(peekHeight: Int?) {
        // Null leaves the current peek height untouched, so a null from getPeekHeight can be
        // passed straight back.
        if (peekHeight != null) {
            (dialog as? BottomSheetDialog)?.behavior?.peekHeight = peekHeight
        }
    }

    /**
     * Shows this dialog using its class name as the tag
     */
    fun showInManager(fm: FragmentManager) {
        // The simple class name is the tag, so every instance of one subclass shares the same tag.
        super.show(fm, this.javaClass.simpleName)
    }

}
