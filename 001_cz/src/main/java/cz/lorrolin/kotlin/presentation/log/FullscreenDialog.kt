/*
 * A dialog that opens with no title bar and makes its window fill the whole screen. By default it
 * uses the fullscreen dialog theme, and the window flags and size are applied once the dialog is
 * created.
 */
package cz.lorrolin.kotlin.presentation.log

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import cz.lorrolin.netmonster.R

/**
 * Fullscreen dialog that has no title
 */
class FullscreenDialog @JvmOverloads constructor(
  context: Context,
  themeResId: Int = R.style.Theme_CellularSpy_Dialog_Fullscreen
) : AppCompatDialog(context, themeResId) {

  /**
   * The no-title feature is requested in the constructor because window features have to be
   * requested before any content is set.
   */
  init {
    // Without title natively
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window?.apply {
      // Draw system bar backgrounds and fill the whole screen
      clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      // MATCH_PARENT on both axes is set after super.onCreate, so it replaces any content-sized
      // layout the dialog window would otherwise get.
      setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
  }

}
