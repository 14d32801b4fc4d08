/*
 * Bottom navigation bar whose context is wrapped in the NetMonster 3 theme style, so its default
 * style and theme attributes resolve against that theme whatever the caller's theme is.
 */
package cz.lorrolin.kotlin.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import app.toolbar.ThemeStyles
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.lorrolin.netmonster.R

class NetmonsterBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.bottomNavigationStyle,
) : BottomNavigationView(
    ContextThemeWrapper(
        context,
        ThemeStyles.getNetMonster3Style()
    ), attrs, defStyleAttr
)
