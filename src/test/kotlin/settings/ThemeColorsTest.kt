package settings

import androidx.core.content.ContextCompat
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.core.Theme
import cz.lorrolin.netmonster.utils.Preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The older screens' colours: the accent that their rows and progress bars are tinted with is the
 * brand green in the light and in the dark theme.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeColorsTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun accentIsTheBrandGreenInBothThemes() {
        val green = ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.ntm_green)
        for (type in Theme.Type.entries) {
            Preferences.setTheme(type)
            assertEquals(green, Theme.getColors().colorAccent)
        }
    }
}
