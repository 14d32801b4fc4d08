/*
 * Builds and shows a bottom sheet with one statistics chart for one SIM and signal type. create
 * stores the subscription id and the type's enum name in the arguments. ChartDialog reads them
 * back to build its view model through Koin. It then redraws the chart and hint each time the view
 * model's models emit, and closes itself when a model is null.
 */
package statistics

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.binding.ChartItemBinding2
import app.signal.SignalIndicator
import app.signal.hintResource
import app.theme.BaseBottomSheetDialog
import cz.lorrolin.kotlin.presentation.stats.holder.ChartHolder
import cz.lorrolin.netmonster.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Creates the dialog with one statistics chart in detail.
 */
object ChartDialogFactory {

    /**
     * The type is passed as its enum name because a Bundle can hold a String directly. valueOf
     * turns it back in the dialog.
     */
    fun create(subscription: Int, type: SignalIndicator.SignalType): ChartDialog = ChartDialog().apply {
        arguments = bundleOf(
            ChartDialog.ARG_SUBSCRIPTION to subscription,
            ChartDialog.ARG_TYPE to type.name
        )
    }
}

/**
 * One chart of one SIM with its description, kept up to date while shown.
 */
class ChartDialog : BaseBottomSheetDialog() {

    /**
     * The factory runs lazily on first access, after the arguments exist. valueOf throws
     * IllegalArgumentException for an unknown name. The !! throws when the type argument is
     * absent, as it is for a dialog not made by create.
     */
    private val viewModel: StatisticsDialogVM by viewModel {
        val args = requireArguments()
        parametersOf(
            args.getInt(ARG_SUBSCRIPTION),
            SignalIndicator.SignalType.valueOf(args.getString(ARG_TYPE)!!)
        )
    }

    override fun getLayoutResId(): Int = R.layout.dialog_statistics_chart

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ChartItemBinding2.bind(view)
        binding.chart.showLegend = true
        binding.okButton.setOnClickListener { dismiss() }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so the
        // binding captured here is not used after that.
        viewModel.models.observe(viewLifecycleOwner) { model ->
            // The cell may be gone; the dialog then shows no chart.
            if (model == null) {
                dismiss()
                return@observe
            }
            ChartHolder.bindChart(model, binding.title, binding.value, binding.chart)
            // A type with no hint sets empty text, so a hint from an earlier model does not
            // remain.
            binding.hintText.text = model.type.hintResource()?.let(::getString) ?: ""
        }
    }

    companion object {
        const val ARG_SUBSCRIPTION = "subscription"
        const val ARG_TYPE = "type"
    }
}
