/*
 * Shows one page of the drive screen: the page index from its arguments picks one cell from the
 * activity-wide view model's adapterData, and that cell's items fill either a single list or, when
 * the layout has recycler2, two columns plus a location line. Pinch gestures on either list go
 * through a ScaleGestureDetector to the view model, whose observed scale is pushed back into both
 * adapters. In multi-window mode the lists are hidden and the location text stretched to full
 * height when that text is taller than half the list. The binding is set in onCreateView, so code
 * that calls requireBinding must run after it.
 */
package app.drive

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.toolbar.BaseFragment
import ui.binding.DriveBinding
import cz.lorrolin.kotlin.presentation.drive.DriveActivity
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DriveFragment : BaseFragment() {

    /**
     * Pages must be built through createWithPosition, because the position getter calls
     * requireArguments and throws when no arguments bundle exists.
     */
    companion object Factory {
        const val ARG_POSITION = "position"

        fun createWithPosition(position: Int) = DriveFragment().apply {
            arguments = bundleOf(
                ARG_POSITION to position
            )
        }
    }

    private val viewModel by activityViewModel<DriveVM>()

    private val adapter = DriveAdapter()
    private val secondaryAdapter = DriveAdapter()

    /**
     * Read on every access rather than cached; a bundle without the key yields 0 from getInt.
     */
    private val position: Int
        get() = requireArguments().getInt(ARG_POSITION)

    override fun allowsBackAnimation(): Boolean {
        return false
    }

    private var binding: DriveBinding? = null
    /**
     * Throws a NullPointerException if called before onCreateView has stored the binding.
     */
    private fun requireBinding(): DriveBinding {
        return binding!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Keeps the binding for later lookups and returns its root as the fragment's view.
        return DriveBinding.inflate(inflater, container, false).also { binding = it }.rootView
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        updateLayoutForMode(isInMultiWindowMode)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = requireBinding()
        super.onViewCreated(view, savedInstanceState)
        // With recycleChildrenOnDetach, rows go back to the pool shared with the other pages as
        // soon as the list detaches, so neighbouring pages can reuse them.
        binding.recycler.layoutManager = LinearLayoutManager(requireContext()).apply { recycleChildrenOnDetach = true }
        binding.recycler.adapter = adapter
        binding.recycler.setRecycledViewPool((requireActivity() as DriveActivity).recycledViewPool)
        // Every touch is fed to the scale detector, but returning false lets the list still scroll
        // with the same events.
        binding.recycler.setOnTouchListener { _, event ->
            scaleDetector.onTouchEvent(event)
            false
        }
        (binding.recycler.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // recycler2 is nullable in the binding, so layouts without it skip this block and
        // everything goes into the single list.
        binding.recycler2.let {
            it ?: return@let
            it.layoutManager = LinearLayoutManager(requireContext()).apply { recycleChildrenOnDetach = true }
            it.adapter = secondaryAdapter
            it.setRecycledViewPool((requireActivity() as DriveActivity).recycledViewPool)
            it.setOnTouchListener { _, event ->
                scaleDetector.onTouchEvent(event)
                false
            }
            (it.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        viewModel.adapterData.observe(viewLifecycleOwner) { data ->
            val cell = data.cells.getOrNull(position)
            if (cell != null) {
                // One column shows allItems; two columns split the cell into startColumn and
                // endColumn and also fill the location text.
                if (binding.recycler2 == null) {
                    adapter.submitList(cell.allItems)
                } else {
                    adapter.submitList(cell.startColumn)
                    secondaryAdapter.submitList(cell.endColumn)
                    binding.includeLocation?.location?.text = cell.location.location
                }
                binding.includeLocation?.rootText?.isVisible = true
                binding.error.isGone = true
            } else {
                // Both adapters are cleared so rows from an earlier cell do not stay on screen
                // next to the error view.
                adapter.submitList(emptyList())
                secondaryAdapter.submitList(emptyList())
                binding.includeLocation?.rootText?.isGone = true
                binding.error.isVisible = true
            }
        }
        viewModel.scale.observe(viewLifecycleOwner) { scale ->
            applyTextScale(scale)
        }

        // onMultiWindowModeChanged fires only on a change, so the current mode is applied once
        // here when the view is created.
        updateLayoutForMode(requireActivity().isInMultiWindowMode)
    }

    /**
     * Lazy so requireContext runs on the first touch, when the fragment is attached; onScaleBegin
     * returns true or onScale would never be called, and onScale returning true marks each step as
     * handled, so the detector reports each new factor from that point on.
     */
    private val scaleDetector: ScaleGestureDetector by lazy {
        ScaleGestureDetector(requireContext(), object  : ScaleGestureDetector.SimpleOnScaleGestureListener() {

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                viewModel.adjustScale(detector.scaleFactor)
                return true
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                return true
            }
        })
    }

    /**
     * Holders read textScale only in bind, so both adapters are fully rebound to apply a new scale
     * to the visible rows.
     */
    fun applyTextScale(scale: Float) {
        val binding = requireBinding()
        binding.includeLocation?.location?.setDriveItemTextSize(scale)
        adapter.textScale = scale
        secondaryAdapter.textScale = scale
        secondaryAdapter.notifyDataSetChanged()
        adapter.notifyDataSetChanged()
    }

    // True when the location text takes more than half of the list's height
    private fun isLocationLarge(binding: DriveBinding): Boolean {
        // The Double division means a zero list height gives Infinity (true) and zero over zero
        // gives NaN (false) instead of throwing; for example 600 px of text over a 1000 px list is
        // 0.6, so it counts as large.
        val percentage = (binding.includeLocation?.location?.height?: return false) / binding.recycler.height.toDouble()
        return percentage > 0.5
    }

    private fun updateLayoutForMode(inMultiWindowMode: Boolean) {
        // Can run before the view exists through onMultiWindowModeChanged, so a missing binding is
        // ignored.
        val binding = this.binding?: return
        if (inMultiWindowMode) {
            // Heights are only valid after a finished layout; otherwise the check waits for the
            // next layout pass.
            if (binding.rootView.isLaidOut && !binding.rootView.isLayoutRequested) {
                setListExpanded(isLocationLarge(binding))
            } else {
                binding.rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself so the check runs once per request, not on
                        // every later layout.
                        v.removeOnLayoutChangeListener(this)
                        setListExpanded(isLocationLarge(requireBinding()))
                    }
                })
            }
        } else {
            // Outside multi-window the lists are always shown and the location text wraps its
            // content.
            setListExpanded(false)
        }
    }
    /**
     * true hides both lists and lets the location text fill the parent; false shows the lists and
     * shrinks the text to wrap its content.
     */
    private fun setListExpanded(currentlyExpanded: Boolean) {
        val binding = requireBinding()
        binding.recycler.isGone = currentlyExpanded
        binding.recycler2?.isGone = currentlyExpanded
        ConstraintSet().apply {
            applyTo(binding.rootView)
        }
        binding.includeLocation?.rootText?.let { view ->
            view.layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).also {
                it.height = if (currentlyExpanded) ConstraintLayout.LayoutParams.MATCH_PARENT else ConstraintLayout.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
