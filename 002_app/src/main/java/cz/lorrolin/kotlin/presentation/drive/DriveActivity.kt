/*
 * Shows a full-screen driving view with one pager page per cell from DriveVM, surrounded by a
 * clock, battery level, GPS toggle, SIM switcher and theme switch. The adapterData LiveData
 * chooses between showContent and showError. Page swipes send the selected index back through
 * selectCell and refresh the provider text and signal icon. Two broadcast receivers are registered
 * in onStart and unregistered in onStop, and they push clock ticks and battery level into the
 * activity's private setters. On Android 9+ an insets listener passes the first display-cutout
 * rect to a notch handler chosen by orientation, and pads the root above the navigation bar.
 */
package cz.lorrolin.kotlin.presentation.drive

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.cursor.formatTime
import app.cursor.isAirplaneModeOn
import app.drive.DrivePagerAdapter
import app.drive.DriveVM
import app.theme.ThemeMode
import app.toolbar.BaseActivity
import app.ui.settings.AppPreferences
import app.ui.settings.secondaryBand
import ui.binding.ActivityDriveBinding
import cell3.driveSignalIcon
import cell4.CellState
import cz.lorrolin.netmonster.R
import notch.LandscapeNotchHandler
import notch.NotchHandler
import notch.PortraitNotchHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class DriveActivity : BaseActivity(0) {

    private val viewModel: DriveVM by viewModel()
    private lateinit var binding: ActivityDriveBinding

    /**
     * The adapter only tracks an item count, which showContent sets from the size of the cell
     * list.
     */
    private val pagerAdapter = DrivePagerAdapter(this)

    /**
     * Both receivers keep a reference to this activity and call its private setters, so they must
     * only be registered while the binding exists.
     */
    private val timeTickReceiver = TimeTickReceiver(this)
    private val batteryReceiver = BatteryReceiver(this)

    val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun getDefaultTheme(): Int {
        return secondaryBand
    }

    override fun getThemeResId(): Int {
        return R.style.NetMonster2_Drive
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lay out behind the status bar
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The binding must be inflated before any listener or observer below touches its views.
        binding = ActivityDriveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.pager.adapter = pagerAdapter

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The pager position is used both as the index into cells and as the selectCell index,
            // so page order must match list order. A position past the end of the list is ignored
            // by getOrNull.
            override fun onPageSelected(position: Int) {
                viewModel.adapterData.value?.cells?.getOrNull(position)?.let {
                    updateCell(it)
                    viewModel.selectCell(position)
                }
            }
        })

        binding.time.text = Date().formatTime()
        updateThemeLabel()

        binding.layoutGps.setOnClickListener {
            // The toggle reads the stored preference, not the driveEnabled LiveData, and the icon
            // then changes through the observer below.
            viewModel.setDriveEnabled(!AppPreferences.isDriveUseGps())
        }

        binding.layoutSim.setOnClickListener {
            // This cycles through the pages and wraps around. With 3 pages, current 0 moves to 1,
            // but from current 2 the check 3 > 3 fails, so it goes back to 0.
            binding.pager.setCurrentItem(
                if (pagerAdapter.itemCount > binding.pager.currentItem + 1) binding.pager.currentItem + 1 else 0,
                true
            )
        }

        binding.layoutTheme.setOnClickListener {
            val newTheme = AppPreferences.getDriveTheme().next()
            // The new mode is saved before it is applied, so updateThemeLabel reads the new value.
            AppPreferences.setDriveTheme(newTheme)
            delegate.localNightMode = newTheme.code()
            updateThemeLabel()
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            // Put layout to notch on Android 9+
            binding.root.setOnApplyWindowInsetsListener { _, windowInsets ->
                windowInsets.displayCutout?.apply {
                    // Phones usually have no more than 1 cutout -> grab the first rect
                    boundingRects.firstOrNull()?.let { rect ->
                        val orientation = resources.configuration.orientation
                        // Any other orientation gives null, and the layout is left unchanged.
                        val notchHandler: NotchHandler? = when (orientation) {
                            Configuration.ORIENTATION_PORTRAIT -> PortraitNotchHandler()
                            Configuration.ORIENTATION_LANDSCAPE -> LandscapeNotchHandler()
                            else -> null
                        }

                        notchHandler?.apply(binding, rect, this@DriveActivity)
                    }
                }

                // Keep content above the navigation bar
                val bottomInset = WindowInsetsCompat.toWindowInsetsCompat(windowInsets)
                    .getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                // Each dispatch replaces the previous bottom padding instead of adding to it.
                binding.root.updatePadding(bottom = bottomInset)

                // Keep insets
                windowInsets
            }

        }

        viewModel.adapterData.observe(this) { data ->
            when {
                // Airplane mode is checked first, so the error shows even when the cell list is
                // not empty.
                isAirplaneModeOn -> {
                    showError(R.string.drive_airplane)
                }
                data.cells.isEmpty() -> {
                    showError(R.string.drive_no_data)
                }
                else -> {
                    showContent(data)
                }
            }
        }
        // Null is drawn the same as off, because setGpsIcon only checks for true.
        viewModel.driveEnabled.observe(this) {
            setGpsIcon(it)
        }


    }

    override fun onStart() {
        super.onStart()
        // Hide the status bar and keep the screen on
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN
        // The screen is kept on only while the activity is started, and onStop clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // ACTION_TIME_TICK fires every minute. ACTION_BATTERY_CHANGED is sticky, so the current
        // level arrives right after registering.
        registerReceiver(timeTickReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override fun onStop() {
        // These calls must pair with the registrations in onStart, because unregistering a
        // receiver that is not registered throws.
        unregisterReceiver(timeTickReceiver)
        unregisterReceiver(batteryReceiver)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onStop()
    }

    private fun showContent(data: CellState.Data) {
        binding.pager.isVisible = true
        binding.error.isVisible = false

        // The old count is 0 only for the first content shown, since showError leaves the adapter
        // count unchanged.
        val oldCount = pagerAdapter.itemCount
        pagerAdapter.setItemCount(data.cells.size)

        // We want data to show immediately (nobody want to see initial items +
        // animation to default cell.
        if (oldCount == 0) {
            data.defaultIndex?.let {
                // The pager jumps straight to the default cell without animation.
                binding.pager.setCurrentItem(it, false)
            }
        }

        // The SIM switcher appears only when there is more than one page to cycle through.
        binding.layoutSim.isVisible = pagerAdapter.itemCount > 1

        // The provider text and signal icon follow the default cell on every update, even after
        // the user has swiped to another page.
        data.defaultIndex?.let {
            data.cells.getOrNull(it)?.let { primaryCell ->
                updateCell(primaryCell)
            }
        }
    }

    private fun showError(@StringRes errorResId: Int) {
        binding.pager.isGone = true
        binding.error.isVisible = true
        binding.layoutSim.isGone = true

        binding.error.setText(errorResId)
        // provider is nullable in the binding, so not every layout variant contains it.
        binding.provider?.text = ""
        // A level of -1 is passed to get the icon shown when there is no cell.
        binding.signal.setImageResource(driveSignalIcon(-1))
    }

    private fun updateThemeLabel() {
        binding.themeText.text = when (AppPreferences.getDriveTheme()) {
            ThemeMode.LIGHT -> getString(R.string.drive_theme_light)
            ThemeMode.DARK -> getString(R.string.drive_theme_dark)
            ThemeMode.SYSTEM -> getString(R.string.drive_theme_system)
        }
    }

    private fun updateDate() {
        binding.time.text = Date().formatTime()
    }

    private fun updateCell(cell: CellState.Cell) {
        binding.provider?.text = cell.startText.location
        binding.signal.setImageResource(driveSignalIcon(cell.signalLevel))
    }

    private fun setBatteryPercent(percent: Int) {
        // The percent value is shown as a whole number followed by a percent sign.
        binding.battery.text = "$percent%"
    }

    private fun setGpsIcon(isOn: Boolean?) {
        // Both null and false show the off icon.
        if (isOn == true) {
            binding.gpsIcon.setImageResource(R.drawable.drive_gps_on)
        } else {
            binding.gpsIcon.setImageResource(R.drawable.drive_gps_off)
        }
    }

    /**
     * Listens for minutes (actually time tick) broadcast to update time in UI
     */
    class TimeTickReceiver(private val activity: DriveActivity) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            activity.updateDate()
        }
    }

    class BatteryReceiver(private val activity: DriveActivity) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Missing extras default to 0. When the scale is 0 the raw level is shown as is. For
            // example, level 45 with scale 50 gives 45 * 100 / 50 = 90%.
            val batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            val batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
            activity.setBatteryPercent(if (batteryScale > 0) batteryLevel * 100 / batteryScale else batteryLevel)
        }
    }

}
