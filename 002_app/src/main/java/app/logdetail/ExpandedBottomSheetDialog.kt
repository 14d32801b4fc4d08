/*
 * Builds a titleless AppCompat dialog that fills the whole window and paints the system bar
 * backgrounds itself. The title feature is requested at construction, and the window flags and
 * full-screen size are applied in onCreate.
 */
package app.logdetail

import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import cz.lorrolin.netmonster.R

/**
 * Full-size dialog without a title that draws its own system bar backgrounds
 */
class ExpandedBottomSheetDialog @JvmOverloads constructor(
    context: Context,
    theme: Int = R.style.BottomSheetDialog
): AppCompatDialog(context, theme) {

    init {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            // The translucent status flag is cleared because, while it is set, the window ignores
            // its own status bar colour even with bar drawing enabled.
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }
}
