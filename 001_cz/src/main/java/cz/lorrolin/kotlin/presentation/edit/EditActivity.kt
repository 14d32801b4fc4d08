/*
 * Lets the user edit a cell's location, with text fields for the name, latitude, longitude and
 * accuracy shown beside a map. Edits flow from the fields to the view model through text watchers.
 * The view model's location state flows back into the fields and the map, and the watchers are
 * detached while it is written so the values are not echoed back. The map fragment reports picked
 * or moved points through the callbacks, which also go to the view model. A MotionLayout swipes
 * between the map and the inputs; it opens when the keyboard appears, and its transition is
 * disabled while an input is focused in normal window mode.
 */
package cz.lorrolin.kotlin.presentation.edit

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.transition.TransitionManager
import com.google.android.material.textfield.TextInputLayout
import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.model.Event
import cz.lorrolin.kotlin.presentation.base.BaseToolbarActivity
import cz.lorrolin.kotlin.presentation.edit.usecase.LocationSuggestions
import cz.lorrolin.kotlin.presentation.premium.PremiumDialog
import cz.lorrolin.kotlin.util.latitudeRange
import cz.lorrolin.kotlin.util.longitudeRange
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.dialog.bottom.SingleChoiceDialog
import cz.lorrolin.netmonster.utils.AppPreferences
import cz.lorrolin.netmonster.utils.toSlotNumber
import app.binding.LocationEditBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EditActivity : BaseToolbarActivity(), EditCallbacks, SingleChoiceDialog.ChoiceListener {

    companion object {
        /**
         * Key of the Long extra that holds the cell id; newIntent writes it and `id` reads it.
         */
        private const val cellIdKey = "cell_id"
        /**
         * View tag id under which each field keeps its current TextWatcher, so detachTextWatchers
         * can find and remove it later.
         */
        private val tagKey = R.id.textWatcherTag

        fun newIntent(context: Context, cellId: Long): Intent =
            Intent(context, EditActivity::class.java).apply {
                putExtra(cellIdKey, cellId)
            }
    }

    /**
     * Read from the intent on every access; yields -1 when the extra is absent.
     */
    private val id: Long
        get() = intent.getLongExtra(cellIdKey, -1)

    /**
     * The cell id is passed to the view model's Koin definition as a parameter.
     */
    private val vm: EditViewModel by viewModel { parametersOf(id) }
    private lateinit var binding: LocationEditBinding
    private lateinit var map: MapFeatureController
    /**
     * Lazy because binding is only assigned in onCreate; the first access must come after that.
     * onPause, setMotionOpen and the focus listener iterate it.
     */
    private val fields by lazy {
        arrayOf(
            binding.location,
            binding.lat,
            binding.lon,
            binding.accuracy
        )
    }

    override val themeRes: Int
        get() = R.style.Base_Theme_NetMonster_EditLocation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is laid out behind the system bars; the window insets listener below adds the
        // top inset back as padding.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        binding = LocationEditBinding.inflate(layoutInflater).also { setContentView(it.root) }

        // If configuration does change fragment is restored automatically
        map = supportFragmentManager.findFragmentById(R.id.mapFragment) as? MapFeatureController
            ?: MapFragment()
                .also {
                    // The new fragment is assigned to map right away, although the transaction is
                    // committed asynchronously.
                    supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.mapFragment,
                            it
                        )
                        .setReorderingAllowed(true)
                        .commit()
                }

        // For focus change
        binding.location.onFocusChangeListener = createFocusChangeListener()
        binding.lat.onFocusChangeListener = createFocusChangeListener()
        binding.lon.onFocusChangeListener = createFocusChangeListener()
        binding.accuracy.onFocusChangeListener = createFocusChangeListener()

        // Only latitude and longitude get range checks; the errors they set also gate the save
        // button.
        attachRangeValidator(binding.lat, binding.latLayout, latitudeRange)
        attachRangeValidator(binding.lon, binding.lonLayout, longitudeRange)

        // Text properties
        binding.location.run {
            // setRawInputType changes the input flags without replacing the field's key listener.
            imeOptions = EditorInfo.IME_ACTION_NEXT
            setRawInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        }

        // Hide help if user already dismissed it
        binding.helpLayout.isGone = AppPreferences.isEditHelpShown

        // Button listeners
        binding.helpClose.setOnClickListener {
            // Persisting the flag keeps the help hidden on later launches, since its visibility is
            // read from the same preference above.
            AppPreferences.markEditHelpShown()
            TransitionManager.beginDelayedTransition(binding.container)
            binding.helpLayout.isVisible = false
        }
        binding.close.setOnClickListener { finish() }
        binding.dismissSuggestion.setOnClickListener {
            // Consuming with an empty block discards the suggestion without applying it.
            vm.locationSuggestionLiveData.value?.consume { }
            TransitionManager.beginDelayedTransition(binding.container)
            binding.locationSuggestionLayout.isVisible = false
        }
        binding.acceptSuggestion.setOnClickListener {
            // Applies the suggestion only if the event is still unconsumed, then hides the panel.
            vm.locationSuggestionLiveData.value?.consume { vm.applyLocationSuggestion(it) }
            TransitionManager.beginDelayedTransition(binding.container)
            binding.locationSuggestionLayout.isVisible = false
        }
        binding.useMyLocation.setOnClickListener {
            // Does nothing until the location state has a point; a short click only moves the map.
            vm.locationStateLiveData.value?.point?.let { map.moveTo(it) }
        }
        binding.useMyLocation.setOnLongClickListener {
            vm.locationStateLiveData.value?.point?.let {
                map.moveTo(it)
                // Unlike the map callbacks, this passes true as the second argument.
                vm.setGpsDefault(it, true)
            }
            true
        }
        binding.mapLayers.setOnClickListener {
            // The stored layer index is preselected; the pick comes back through onSingleChoice.
            SingleChoiceDialog.newInstance(
                getString(R.string.edit_map_layer),
                resources.getStringArray(R.array.edit_map_layers),
                AppPreferences.mapLayerCellPick,
                null
            ).show(supportFragmentManager, "SingleChoiceDialog")
        }
        binding.save.setOnClickListener {
            // Save is ignored while either coordinate shows a range error; vm.save receives finish
            // as its callback.
            if (binding.latLayout.error == null && binding.lonLayout.error == null) {
                vm.save { finish() }
            }
        }
        // buttonsTop is nullable, so it exists only in some layout variants. The insets are
        // returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.inner) { _, insets ->
            binding.buttonsTop?.updatePadding(top = insets.systemWindowInsetTop)
            binding.inner.updatePadding(top = insets.systemWindowInsetTop)
            insets
        }

        /*
         * Swiping map/map data in MotionLayout
         */
        binding.motion?.setTransitionListener(object : TransitionAdapter() {

            // Full corner radius, used at progress 0 and shrunk linearly as the transition
            // advances.
            private val dimension = resources.getDimension(R.dimen.edit_corner)

            override fun onTransitionChange(motion: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                super.onTransitionChange(motion, startId, endId, progress)

                // mirror falls from 1 to 0. The overlay alpha stays 1 up to progress 0.9, then
                // mirror * 10 drops linearly to 0; for example, progress 0.95 gives alpha 0.5.
                val mirror = 1 - progress

                // Change corner radius based on progress
                val dim = dimension * mirror
                (binding.card.background as? GradientDrawable)?.also {
                    // GradientDrawable radii come as x/y pairs for top-left, top-right,
                    // bottom-right and bottom-left, so only the top corners are rounded; progress
                    // 0.5 gives half the radius.
                    it.cornerRadii = floatArrayOf(dim, dim, dim, dim, 0f, 0f, 0f, 0f)
                }

                // Map overlay fades only during the last part of the transition
                binding.mapOverlay.alpha =
                    if (progress <= 0.9) 1f else mirror * 10
            }

            override fun onTransitionCompleted(motion: MotionLayout?, currentId: Int) {
                super.onTransitionCompleted(motion, currentId)
                when (currentId) {
                    // Snaps the overlay alpha for the two end states; any other state leaves it
                    // unchanged.
                    R.id.motionStart -> 1f
                    R.id.motionEnd -> 0f
                    else -> null
                }?.also {
                    binding.mapOverlay.alpha = it
                }
            }
        })

        // Inputs are opened when the keyboard shows up and closed when it hides
        var isKeyboardShowing = false
        // The listener runs on every layout pass; the isKeyboardShowing flag makes open and close
        // fire only when the state flips.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.root.getWindowVisibleDisplayFrame(r)
            // The screen height minus the frame bottom is the part hidden at the bottom. For
            // example, a 2000 px screen with a frame bottom of 1200 hides 800 px, which is over
            // 300, so the keyboard counts as shown.
            val screenHeight = binding.root.rootView.height

            // Keyboard is considered visible when it covers more than 15 % of the screen
            if (screenHeight - r.bottom > screenHeight * 0.15) {
                if (!isKeyboardShowing) {
                    isKeyboardShowing = true
                    setMotionOpen(true)
                }
            } else if (isKeyboardShowing) {
                isKeyboardShowing = false
                setMotionOpen(false)
            }
        }

        /*
         * Observers
         */
        vm.locationStateLiveData.observe(this) { state ->
            map.center = state.latlon
            // Watchers are detached so that values coming from vm are not sent back to it
            binding.detachTextWatchers()
            // Skipping identical text avoids resetting the cursor while the user types a value
            // that already matches the state.
            binding.location.setTextIfChanged(state.location ?: "")
            binding.lat.setTextIfChanged(state.lat ?: "")
            binding.lon.setTextIfChanged(state.lon ?: "")
            // An accuracy that is null, zero or negative shows an empty field.
            if (state.accuracy != null && state.accuracy > 0) {
                binding.accuracy.setTextIfChanged(state.accuracy)
            } else {
                binding.accuracy.setTextIfChanged("")
            }

            // Call this after all TextFields are set, they can trigger callbacks
            binding.attachTextWatchers()

            // Change title
            binding.latlon.text = state.title

            // Map bounds exclude views drawn over the map
            binding.location.doOnPreDraw {
                // doOnPreDraw waits until views are measured, so the heights are real. In
                // portrait, the bottom panel also covers the map, so its height is added to the
                // bottom inset.
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    map.applyBounds(
                        map.bounds.inset(
                            binding.close.bottom,
                            binding.bottomPanel.height + binding.useMyLocation.height
                        )
                    )
                } else {
                    map.applyBounds(
                        map.bounds.inset(
                            binding.close.bottom,
                            binding.useMyLocation.height
                        )
                    )
                }
            }
        }

        // PEEK_IF_UNCONSUMED shows the suggestion without consuming it; only the accept and
        // dismiss buttons consume it.
        vm.locationSuggestionLiveData.observe(
            this,
            Event.EventObserver(Event.EventObserver.Mode.PEEK_IF_UNCONSUMED) { suggestion ->
                binding.locationSuggestion.text = suggestion.location
                // A missing caption falls back to the "unknown" string.
                binding.locationCaption.text = suggestion.caption ?: getString(R.string.unknown)
                TransitionManager.beginDelayedTransition(binding.container)
                binding.locationSuggestionLayout.isVisible = true
            }
        )

        /*
         * Map content
         */
        vm.nearbyCellsLiveData.observe(this) {
            // Each emission is added to the map as it arrives.
            map.addItem(it)
        }
        vm.boundsLiveData.observe(this) {
            map.setBounds(it)
        }

        // Maps chip button toggles nearby cells
        binding.nearbyCells.setOnClickListener {
            // The chip icon is refreshed by the options observer, not here.
            vm.toggleNearbyCells()
        }

        // The geolocation click listener is replaced on every emission, so it always reads the
        // latest isPremium.
        vm.optionsLiveData.observe(this) { options ->
            binding.geolocation.setOnClickListener {
                // Non-premium users get the premium dialog instead of a marker toggle.
                if (options.isPremium) vm.toggleMarker() else PremiumDialog().show(supportFragmentManager)
            }
            binding.nearbyCells.setChipIconResource(
                when (options.isNearbyCells) {
                    true -> R.drawable.ic_chip_checked
                    false -> R.drawable.ic_chip_unchecked
                }
            )
            // The locked icon takes precedence: isManta is checked only for premium users.
            binding.geolocation.setChipIconResource(
                if (!options.isPremium) R.drawable.ic_chip_locked
                else if (options.isManta) R.drawable.ic_chip_checked
                else R.drawable.ic_chip_unchecked
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing focus runs the focus listeners, which recompute whether the transition is
        // enabled.
        fields.forEach { it.clearFocus() }
    }

    /*
     * Multi-window & PiP handling
     */

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        // All four mode-change overrides forward to the same handler.
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        updateForWindowMode(isInMultiWindowMode)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        updateForWindowMode(isInMultiWindowMode)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        updateForWindowMode(isInPictureInPictureMode)
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        updateForWindowMode(isInPictureInPictureMode)
    }

    /**
     * Enables transitions when activity enters multi-window or picture-in-picture mode
     */
    private fun updateForWindowMode(isInWindowMode: Boolean) {
        // Leaving these modes changes nothing here; the next focus change recomputes the state.
        if (isInWindowMode) {
            setTransitionEnabled(true)
        }
    }

    private fun setTransitionEnabled(enable: Boolean) {
        // No-op when the layout has no MotionLayout, since motion is nullable.
        binding
            .motion
            ?.getTransition(R.id.transition)
            ?.setEnable(enable)
    }

    /**
     * Whether activity is neither in multi-window nor in picture-in-picture mode
     */
    private fun isInNormalMode(): Boolean {
        // Multi-window and picture-in-picture exist only from API 24, so older devices are always
        // in normal mode.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return true
        }

        // Both checks must be false for the window to count as normal.
        return !EditMultiWindowCheck.isInMultiWindowMode(this) &&
                !EditPictureInPictureCheck.isInPictureInPictureMode(this)
    }

    /*
     * Map callbacks
     */
    override fun onPointAdded(gps: GeoPoint) {
        // A newly placed point carries no accuracy, unlike a moved one.
        vm.setGpsDefault(gps, false)
    }

    override fun onPointMoved(gps: GeoPoint, accuracy: Int) {
        vm.setGpsDefault(gps, false, accuracy)
    }

    override fun onItemSelected(suggestion: LocationSuggestions.SuggestionItem) {
        vm.applySuggestion(suggestion)
    }

    private fun setMotionOpen(open: Boolean) {
        // Opening starts only when not already at the end. Closing first clears focus, which runs
        // the focus listeners, then forces the transition on so that transitionToStart can animate
        // even if focus had disabled it.
        binding.motion?.let { motion ->
            if (open && motion.progress != 1f) {
                motion.transitionToEnd()
            } else if (!open) {
                // Remove focus from all inputs
                fields.forEach { it.clearFocus() }
                // Enable transition temporarily
                setTransitionEnabled(true)
                // Animate closing
                if (motion.progress != 0f) motion.transitionToStart()
            }
        }
    }

    /**
     * Moves motion to its end state and repeats it after a short delay
     */
    private fun animateMotionToEnd() {
        binding.motion?.let { motion ->
            if (motion.progress != 1f) {
                motion.transitionToEnd()
                // A second transitionToEnd is posted on the motion view 100 ms after the first.
                motion.postDelayed({ motion.transitionToEnd() }, 100)
            }
        }
    }

    override fun onSingleChoice(requestCode: Int, position: Int, option: String) {
        // The position is stored for preselection next time, and toSlotNumber converts it to the
        // map type.
        AppPreferences.mapLayerCellPick = position
        map.mapType = position.toSlotNumber()
    }

    /*
     * Helper methods
     */

    /**
     * Sets [value] as text only when it differs from the current text
     */
    private fun EditText.setTextIfChanged(value: Any) {
        // Compares string forms, so an Int accuracy of 25 matches the text "25".
        if (this.text.toString() != value.toString()) {
            this.setText(value.toString())
        }
    }

    /**
     * Remove [android.text.TextWatcher] from [LocationEditBinding.location], [LocationEditBinding.lat], [LocationEditBinding.lon], [LocationEditBinding.accuracy]
     */
    private fun LocationEditBinding.detachTextWatchers(): LocationEditBinding {
        // Before the first attach, each tag is null.
        location.removeTextChangedListener(location.getTag(tagKey) as? TextWatcher)
        lat.removeTextChangedListener(lat.getTag(tagKey) as? TextWatcher)
        lon.removeTextChangedListener(lon.getTag(tagKey) as? TextWatcher)
        accuracy.removeTextChangedListener(accuracy.getTag(tagKey) as? TextWatcher)
        return this
    }

    /**
     * Sets [android.text.TextWatcher] to [LocationEditBinding.location], [LocationEditBinding.lat], [LocationEditBinding.lon], [LocationEditBinding.accuracy]
     */
    private fun LocationEditBinding.attachTextWatchers(): LocationEditBinding {
        // Each call creates new watchers and overwrites the tags, so detachTextWatchers must run
        // first. Otherwise the older watchers stay registered with no tag pointing to them, and
        // each edit reaches the view model twice.
        location.apply {
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.toString()?.also { vm.setLocation(it) }
                }

                override fun beforeTextChanged(pS: CharSequence?, st: Int, e: Int, af: Int) {}
                override fun onTextChanged(pS: CharSequence?, st: Int, b: Int, c: Int) {}
            }.also {
                addTextChangedListener(it)
                setTag(tagKey, it)
            }
        }
        lat.apply {
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.toString()?.also { vm.setLatitude(it) }
                }

                override fun beforeTextChanged(pS: CharSequence?, st: Int, e: Int, af: Int) {}
                override fun onTextChanged(pS: CharSequence?, st: Int, b: Int, c: Int) {}
            }.also {
                addTextChangedListener(it)
                setTag(tagKey, it)
            }
        }
        lon.apply {
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.toString()?.also { vm.setLongitude(it) }
                }

                override fun beforeTextChanged(pS: CharSequence?, st: Int, e: Int, af: Int) {}
                override fun onTextChanged(pS: CharSequence?, st: Int, b: Int, c: Int) {}
            }.also {
                addTextChangedListener(it)
                setTag(tagKey, it)
            }
        }
        accuracy.apply {
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Empty or non-numeric text is sent as accuracy 0, which the state observer
                    // then shows as an empty field.
                    vm.setAccuracy(s?.toString()?.toIntOrNull() ?: 0)
                }

                override fun beforeTextChanged(pS: CharSequence?, st: Int, e: Int, af: Int) {}
                override fun onTextChanged(pS: CharSequence?, st: Int, b: Int, c: Int) {}
            }.also {
                addTextChangedListener(it)
                setTag(tagKey, it)
            }
        }
        return this
    }

    /**
     * Shows an error on [parent] when [input] holds a number outside of [range]
     */
    private fun attachRangeValidator(
        input: EditText,
        parent: TextInputLayout,
        range: ClosedFloatingPointRange<Double>
    ) {
        // Runs on every change, including text written from the view model, because this listener
        // is never detached.
        input.doAfterTextChanged { editable ->
            var error: String? = null
            if (editable != null) {
                // Text that does not parse, such as "" or "-", gets no error. A latitude of 95 is
                // outside the range and gets a message with the bounds cut to integers.
                val value = editable.toString().toDoubleOrNull()
                if (value != null && value !in range) {
                    error = getString(
                        R.string.edit_out_of_range,
                        range.start.toInt(),
                        range.endInclusive.toInt()
                    )
                }
            }

            // Updates only when the message changes, so typing does not start a transition on
            // every key.
            if (error != parent.error) {
                // Animates the container that holds the input layout.
                TransitionManager.beginDelayedTransition(parent.parent as ViewGroup)
                parent.error = error
                parent.isErrorEnabled = error != null
            }
        }
    }

    /**
     * Gaining focus drives the motion to its end. After every focus change, the transition is
     * disabled while any field is focused in normal mode and enabled otherwise.
     */
    private fun createFocusChangeListener(): View.OnFocusChangeListener =
        View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                animateMotionToEnd()
            }
            // Transitions stay disabled only while an input is focused in normal mode
            setTransitionEnabled(fields.none { it.isFocused } || !isInNormalMode())
        }
}
