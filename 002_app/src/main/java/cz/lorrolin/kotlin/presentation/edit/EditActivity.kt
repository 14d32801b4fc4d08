/*
 * Screen for editing a cell's location, with text fields for a location name, latitude, longitude
 * and accuracy, and a map page editor fragment. State flows from the EditViewModel's LiveData into
 * the map and the fields, while typing flows back through text watchers and map callbacks feed
 * positions to the view model through setGps. Before the fields are written from state, the text
 * watchers are detached and then attached again, so writes made by the code do not loop back into
 * the view model. A MotionLayout, present only in some layouts, expands the form when a field
 * gains focus or the soft keyboard appears, and collapses it when the keyboard hides. While a
 * field holds focus in fullscreen, the form's transition is switched off.
 */
package cz.lorrolin.kotlin.presentation.edit

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.transition.TransitionManager
import com.google.android.material.textfield.TextInputLayout
import app.cursor.getLatitudeRange
import app.cursor.getLongitudeRange
import ui.binding.ActivityEditBinding
import app.theme.SingleChoiceDialog
import app.edit.CellType as BulkEditMode
import editor.EditMapFragment
import app.edit.PageEditor
import app.edit.PageEventCallback
import geo.GeoPoint
import app.nearby.FindNearbyCells
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.settings.AppPreferences
import cz.lorrolin.netmonster.utils.toSlotNumber
import app.model.StateHolder
import subscription.SubscriptionDialogFragment
import app.toolbar.ToolbarActivity
import presentation.setInsetPaddings
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.Technology

internal class EditActivity : ToolbarActivity(), PageEventCallback, SingleChoiceDialog.OnChoiceListener {

    /**
     * Koin resolves the view model on first access, passing the cell uid from the launching intent
     * as its parameter, so it must not be touched before the intent is available.
     */
    private val viewModel: EditViewModel by viewModel {
        parametersOf(cellUid)
    }

    private lateinit var binding: ActivityEditBinding

    /**
     * Set in onCreate before any observer can run; it holds either the fragment restored after
     * recreation or a newly added EditMapFragment.
     */
    lateinit var map: PageEditor

    /**
     * The suggestion on screen, until it is accepted or dismissed.
     */
    private var shownSuggestion: EditViewModel.LocationSuggestion? = null

    override fun getThemeResId(): Int = R.style.NetMonster2_TranslucentTop

    /**
     * Falls back to -1 when the launching intent carries no cell id extra.
     */
    private val cellUid: Long
        get() = intent.getLongExtra(CELL_ID_EXTRA, -1)

    /**
     * Lazy because the binding is only inflated in onCreate; it is used both to clear focus and to
     * test whether any field is focused.
     */
    private val inputFields by lazy {
        arrayOf(binding.location, binding.lat, binding.lon, binding.accuracy)
    }

    /**
     * Keeps each field's current watcher in the view's tag, so detachTextWatchers removes exactly
     * the instance that attachTextWatchers added.
     */
    private var TextView.textWatcher: TextWatcher?
        get() = getTag(TEXT_CHANGE_LISTENER_TAG) as? TextWatcher
        set(value) {
            setTag(TEXT_CHANGE_LISTENER_TAG, value)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These flags let content draw behind the status bar; the insets listener below pads the
        // top back by the status bar height.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        binding = ActivityEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // After recreation the fragment manager has already restored the map fragment, so it is
        // reused instead of adding a second instance to the same container.
        supportFragmentManager.findFragmentById(R.id.map_fragment)
            .let {
                map = if (it is PageEditor) {
                    it
                } else {
                    val mapFragment = EditMapFragment()
                    supportFragmentManager.beginTransaction()
                        .add(R.id.map_fragment, mapFragment)
                        .setReorderingAllowed(true)
                        .commit()
                    mapFragment
                }
            }

        binding.location.onFocusChangeListener = createFocusListener()
        binding.lat.onFocusChangeListener = createFocusListener()
        binding.lon.onFocusChangeListener = createFocusListener()
        binding.accuracy.onFocusChangeListener = createFocusListener()
        // Validators are added directly and are not stored in the tag, so they stay attached
        // through detachTextWatchers and also check text set from state.
        attachValidator(binding.lat, binding.latLayout, getLatitudeRange())
        attachValidator(binding.lon, binding.lonLayout, getLongitudeRange())

        // multi-line input that still offers the Next action
        binding.location.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.location.setRawInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE or InputType.TYPE_TEXT_FLAG_MULTI_LINE)

        // The help panel stays visible until the user closes it once, which stores the flag in
        // preferences.
        if (AppPreferences.isEditHelpShown()) {
            binding.helpLayout.isGone = true
        } else {
            binding.helpLayout.isVisible = true
        }

        binding.helpClose.setOnClickListener {
            AppPreferences.setEditHelpShown()
            TransitionManager.beginDelayedTransition(binding.content)
            binding.helpLayout.isVisible = false
        }

        binding.close.setOnClickListener {
            finish()
        }

        binding.dismissSuggestion.setOnClickListener {
            shownSuggestion = null
            TransitionManager.beginDelayedTransition(binding.content)
            binding.locationSuggestionLayout.isVisible = false
        }

        // The held suggestion is applied at most once, because it is cleared immediately after
        // being applied.
        binding.acceptSuggestion.setOnClickListener {
            shownSuggestion?.let { viewModel.applySuggestion(it) }
            shownSuggestion = null
            TransitionManager.beginDelayedTransition(binding.content)
            binding.locationSuggestionLayout.isVisible = false
        }
        // A tap only moves the map; a long press also stores the current location through setGps
        // with its second argument set to true.
        binding.useMyLocation.setOnClickListener {
            viewModel.modelState.value?.currentLocation?.let(map::setMapFocus)
        }

        binding.useMyLocation.setOnLongClickListener {
            viewModel.modelState.value?.currentLocation?.let {
                map.setMapFocus(it)
                viewModel.setGps(it, true)
            }
            true
        }

        binding.mapType.setOnClickListener {
            val values = resources.getStringArray(R.array.settings_map_layer_values)
            // The dialog preselects the stored layer index, and the choice comes back through
            // onChoiceSelected.
            SingleChoiceDialog.newInstance(getString(R.string.map_type), values, AppPreferences.getMapLayerTypeCellPick(), null)
                .show(supportFragmentManager, "SingleChoiceDialog")
        }

        binding.save.setOnClickListener {
            // Saving is skipped while either coordinate field shows a validation error; the
            // activity finishes only from the view model's callback.
            if (binding.latLayout.error == null && binding.lonLayout.error == null) {
                viewModel.save { finish() }
            }
        }

        // Adds the top system inset as top padding to the inner container and, in layouts that
        // have it, to the top button row.
        ViewCompat.setOnApplyWindowInsetsListener(binding.inner) { _, insets ->
            binding.buttonsTop?.setPadding(binding.buttonsTop!!.paddingLeft, insets.systemWindowInsetTop, binding.buttonsTop!!.paddingRight, binding.buttonsTop!!.paddingBottom)
            binding.inner.setPadding(binding.inner.paddingLeft, insets.systemWindowInsetTop, binding.inner.paddingRight, binding.inner.paddingBottom)
            insets
        }

        // Only layouts with a MotionLayout get this listener.
        binding.motion?.setTransitionListener(object : TransitionAdapter() {

            private val radius = resources.getDimension(R.dimen.drawer_cordner_radius)

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
                // level runs from 1 at the start state down to 0 at the end state.
                val level = 1 - progress

                // Adjust corner radius
                val cordnerRadius = radius * level
                val background = binding.card.background
                if (background is GradientDrawable) {
                    // The eight values are x/y radius pairs for top-left, top-right, bottom-right
                    // and bottom-left, so only the two top corners are rounded; at progress 0.5
                    // they shrink to half the radius.
                    background.cornerRadii = floatArrayOf(
                        cordnerRadius, cordnerRadius, cordnerRadius, cordnerRadius,
                        0f, 0f, 0f, 0f
                    )
                }

                // Adjust alpha of collapsed wrapper
                binding.locationCaption.alpha = if (progress <= 0.9) {
                    1f
                } else {
                    // Full opacity holds up to progress 0.9, then fades linearly: at progress
                    // 0.95, level is 0.05 and alpha is 0.5; at progress 1, alpha is 0.
                    1 * 10 * level
                }
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Sets the exact alpha for each end state once the transition settles.
                when (currentId) {
                    R.id.end -> {
                        binding.locationCaption.alpha = 0f
                    }
                    R.id.start ->{
                        binding.locationCaption.alpha = 1f
                    }
                }
            }
        })

        // Expands the form when the soft keyboard appears and collapses it when it hides
        var isKeyboardShown = false
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            binding.root.getWindowVisibleDisplayFrame(rect)
            val height = binding.root.rootView.height
            // The keyboard is taken as shown when more than 15% of the root height is hidden below
            // the visible frame; for example, with a height of 2000 and rect.bottom at 1500, 500
            // is greater than 300. The flag makes setFormExpanded run only when this state
            // changes, even though global layout fires often.
            if (height - rect.bottom > height * 0.15) {
                if (!isKeyboardShown) {
                    isKeyboardShown = true
                    setFormExpanded(true)
                }
            } else if (isKeyboardShown) {
                isKeyboardShown = false
                setFormExpanded(false)
            }
        }

        viewModel.modelState.observe(this) { state ->
            map.page = state.toEditMapModel()
            // Watchers are off while fields are written from state, so setText here does not call
            // back into the view model.
            detachTextWatchers()
            setTextIfChanged(binding.location, state.location ?: "")
            setTextIfChanged(binding.lat, state.lat ?: "")
            setTextIfChanged(binding.lon, state.lon ?: "")
            val accuracy = state.accuracy
            // A null or non-positive accuracy shows an empty field, and empty text in turn is sent
            // back as 0.
            if (accuracy != null && accuracy > 0) {
                setTextIfChanged(binding.accuracy, accuracy)
            } else {
                setTextIfChanged(binding.accuracy, "")
            }
            attachTextWatchers()
            binding.title.text = state.title
            // The cursor is moved to the end of the location text after the next layout pass.
            binding.location.doOnPreDraw {
                binding.location.setSelection(binding.location.length())
            }
        }

        // Each suggestion is shown once and kept until accept or dismiss.
        viewModel.suggestionState.observe(this, StateHolder.EventObserver { suggestion ->
            shownSuggestion = suggestion
            // The suggestion's caption is used when present, otherwise a default label.
            binding.locationSuggestion.text = suggestion.location + "\n" + (suggestion.caption ?: getString(R.string.edit_suggested_location))
            TransitionManager.beginDelayedTransition(binding.content)
            binding.locationSuggestionLayout.isVisible = true
        })

        // Nearby cells become the map's selection, and pending state becomes its page view.
        viewModel.nearbyState.observe(this) { map.selection = it }

        viewModel.pendingState.observe(this) { map.pageView = it }

        binding.nearbyCells.setOnClickListener { viewModel.togglePassNearby() }

        viewModel.optionsState.observe(this) { options ->
            binding.geolocation.setOnClickListener {
                if (options.hasAccess) {
                    viewModel.toggleManta()
                } else {
                    SubscriptionDialogFragment().showInManager(supportFragmentManager)
                }
            }
            binding.nearbyCells.setChipIconResource(
                if (options.nearbyCells) R.drawable.chip_checked else R.drawable.chip_unchecked
            )
            binding.geolocation.setChipIconResource(
                when {
                    !options.hasAccess -> R.drawable.chip_manta
                    options.manta -> R.drawable.chip_checked
                    else -> R.drawable.chip_unchecked
                }
            )
            binding.geolocation.isVisible = options.mantaAvailable || options.hasAccess
        }

        viewModel.bulkEditState.observe(this) { bulk ->
            binding.editMode.isVisible = bulk.cellId != null
            binding.editMode.setOnClickListener { viewModel.cycleCellEditMode() }
            binding.editMode.text = when (bulk.mode) {
                BulkEditMode.SINGLE -> getString(R.string.edit_bulk_one)
                BulkEditMode.NODE -> if (bulk.cell?.technology == Technology.LTE) {
                    getString(R.string.cell_ENB)
                } else {
                    getString(R.string.cell_GNB)
                }
            }
        }

        binding.card.setInsetPaddings()
    }

    private fun isFullscreen(): Boolean {
        // True only when the window is in neither multi-window nor picture-in-picture mode.
        return !isInMultiWindowMode && !isInPictureInPictureMode
    }

    private fun setFormExpanded(isOpen: Boolean) {
        binding.motion?.apply {
            if (isOpen) {
                if (progress != 1F) {
                    transitionToEnd()
                }
            } else {
                // Collapsing clears focus from every field first, then turns the main transition
                // back on, since the focus listener may have switched it off, before moving to the
                // start state.
                for (input in inputFields) {
                    input.clearFocus()
                }
                setTransitionProgress(true)
                if (progress != 0f) {
                    transitionToStart()
                }
            }


        }
    }

    private fun setTransitionProgress(isEnabled: Boolean) {
        // Enables or disables main_transition; nothing happens when the layout has no MotionLayout
        // or no such transition.
        binding.motion?.getTransition(R.id.main_transition)?.setEnable(isEnabled)
    }

    private fun updateTransitionForWindowMode(isFullscreen: Boolean) {
        // Only ever enables the transition; a false argument leaves it as it is.
        if (isFullscreen) {
            setTransitionProgress(true)
        }
    }
    /**
     * The single-argument and Configuration overloads of the platform callback both forward to the
     * same handler.
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        updateTransitionForWindowMode(isInMultiWindowMode)
    }

    override fun onPause() {
        super.onPause();
        // Clearing focus on pause fires the focus listeners, which re-evaluate whether the
        // transition is enabled.
        for (input in inputFields) {
            input.clearFocus()
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        updateTransitionForWindowMode(isInPictureInPictureMode)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        updateTransitionForWindowMode(isInMultiWindowMode)
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        updateTransitionForWindowMode(isInPictureInPictureMode)
    }


    private fun attachTextWatchers() {
        // Each watcher returned by doAfterTextChanged is stored in the tag; accuracy text that is
        // empty or not an integer is sent as 0.
        binding.location.textWatcher = binding.location.doAfterTextChanged { text -> text?.toString()?.let { viewModel.setLocation(it) } }
        binding.lat.textWatcher = binding.lat.doAfterTextChanged { text -> text?.toString()?.let { viewModel.setLat(it) } }
        binding.lon.textWatcher = binding.lon.doAfterTextChanged { text -> text?.toString()?.let { viewModel.setLon(it) } }
        binding.accuracy.textWatcher = binding.accuracy.doAfterTextChanged { text -> viewModel.setAccuracy(text?.toString()?.toIntOrNull() ?: 0) }
    }


    private fun detachTextWatchers() {
        binding.location.removeTextChangedListener(binding.location.textWatcher)
        binding.lat.removeTextChangedListener(binding.lat.textWatcher)
        binding.lon.removeTextChangedListener(binding.lon.textWatcher)
        binding.accuracy.removeTextChangedListener(binding.accuracy.textWatcher)
    }

    /**
     * Compares string forms, so an Int accuracy can be compared with the field text; equal text is
     * not rewritten, which keeps the cursor and does not refire the validator.
     */
    private fun setTextIfChanged(field: EditText, value: Any) {
        if (field.text.toString() != value.toString()) {
            field.setText(value.toString())
        }
    }

    /**
     * Empty text counts as valid; text that fails to parse, such as "abc", or a number outside the
     * range shows the range bounds as the error.
     */
    private fun attachValidator(input: EditText, inputWrapper: TextInputLayout, range: ClosedRange<Double>) {
        input.doAfterTextChanged { text ->
            val value = text?.toString()?.toDoubleOrNull()
            inputWrapper.error = if (text.isNullOrEmpty() || (value != null && value in range)) {
                null
            } else {
                "${range.start} – ${range.endInclusive}"
            }
        }
    }

    private fun createFocusListener(): View.OnFocusChangeListener {
        // Gaining focus expands the form; afterwards the transition stays enabled only when no
        // field is focused or the window is not fullscreen.
        return View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                expandTransition()
            }
            setTransitionProgress(!inputFields.any { it.isFocused } || !isFullscreen())
        }
    }

    private fun expandTransition() {
        binding.motion?.let {
            if (it.progress != 1F) {
                // When the form is not fully expanded, the expand request is repeated 100 ms
                // later.
                it.transitionToEnd()
                it.postDelayed({ it.transitionToEnd() }, 100)
            }
        }
    }

    /**
     * Positions coming from the map are passed with the second argument false; a map move also
     * passes its accuracy.
     */
    override fun onPageChanged(position: GeoPoint) {
        viewModel.setGps(position, false)
    }

    override fun onPageMoved(position: GeoPoint, accuracy: Int) {
        viewModel.setGps(position, false, accuracy)
    }

    /**
     * A cell picked on the map is forwarded to the view model as the selected suggestion.
     */
    override fun onSelectionChanged(selection: FindNearbyCells.Cell) {
        viewModel.selectSuggestion(selection)
    }

    override fun onChoiceSelected(id: Int, i: Int, option: String) {
        // Stores the chosen index, then passes it through toSlotNumber to the map's setZoom.
        AppPreferences.setMapLayerTypeCellPick(i)
        map.setZoom(i.toSlotNumber())
    }

    companion object {
        const val CELL_ID_EXTRA = "cell_id"
        /**
         * View tag key under which each field's active text watcher is kept.
         */
        val TEXT_CHANGE_LISTENER_TAG = R.id.text_change_listener

        /**
         * Puts the cell uid under CELL_ID_EXTRA, where the cellUid property reads it back.
         */
        fun createIntent(context: Context, cellUid: Long): Intent {
            val intent = Intent(context, EditActivity::class.java)
            intent.putExtra(CELL_ID_EXTRA, cellUid)
            return intent
        }
    }
}
