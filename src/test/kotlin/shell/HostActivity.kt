package shell

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cz.lorrolin.netmonster.R

/**
 * Plain activity with the app's theme that tests put a fragment into.
 */
class HostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.NetMonster3)
        super.onCreate(savedInstanceState)
    }
}
