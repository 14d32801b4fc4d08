/*
 * Shows a debug screen of device, network and cell diagnostics and lets the user send them as a
 * mail report. The view model's state is observed for the view's lifetime, and ResultObserver
 * copies each Model update into the text fields. Pressing send reads the latest report from that
 * same state and writes it to report.txt in the report directory. The report is attached through a
 * FileProvider URI, or goes into the mail body as text when no URI can be made. The binding is
 * assigned in onCreateView, and requireBinding throws if it is read before then.
 */
package app.presentation.lifecycle

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import app.cursor.reportDir
import app.toolbar.BaseFragment
import cz.lorrolin.netmonster.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import presentation.applyWindowInsetsPadding
import presentation.setInsetPaddings
import ui.binding.DebugBinding
import java.io.File

class DebugFragment : BaseFragment() {

    private val viewModel: DebugVM by viewModel()
    private var binding: DebugBinding? = null
    /**
     * Non-null accessor; throws NullPointerException when the binding has not been assigned yet.
     */
    private val requireBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DebugBinding.inflate(inflater, container, false)
        return binding?.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBaseActivity()?.setSupportActionBar(requireBinding.toolbar)
        getBaseActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and the
        // observer's binding is no longer written.
        viewModel
            .state
            .observe(viewLifecycleOwner, ResultObserver(requireBinding))
        requireBinding.send.setOnClickListener {
            generateReport()
        }

        view.applyWindowInsetsPadding(1)
        // The send button keeps its 16dp margins from the layout.
        requireBinding.scrollView.setInsetPaddings(
            bottom = requireContext().resources.getDimensionPixelSize(R.dimen.space_48)
        )
    }

    /**
     * Runs in the fragment's lifecycle scope, so the job is cancelled when the fragment is
     * destroyed. Nothing is sent while the state has no value or its report is null.
     */
    fun generateReport() = lifecycle.coroutineScope.launch {
        val report = viewModel.state.value?.report ?: return@launch

        val mailIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@support.example"))
            putExtra(Intent.EXTRA_SUBJECT, "NetMonster bug report")
            type = "message/rfc822"
        }

        // Try to use FileProvider first
        val uri = requireContext().reportDir?.let { dir ->
            val file = File(dir, "report.txt")
            file.delete() // Remove any previous report
            // Only the write runs on the IO dispatcher; execution returns to the main dispatcher
            // for the URI and intent work.
            withContext(Dispatchers.IO) {
                file.writeText(report)
            }

            try {
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // paths configured for this authority; that case yields null and triggers the text
                // fallback.
                FileProvider.getUriForFile(
                    requireContext(),
                    "app.example.fileprovider",
                    file
                )
            } catch (ex: IllegalArgumentException) {
                null
            }
        }

        if (uri != null) {
            // We were able to write a log file, attach it
            mailIntent.putExtra(Intent.EXTRA_STREAM, uri)
        } else {
            // The best we can do is to provide the report as text
            mailIntent.putExtra(Intent.EXTRA_TEXT, report)
        }

        // Wrapping the intent in a chooser lets the user pick the mail app and uses the debug
        // title as the prompt.
        startActivity(Intent.createChooser(mailIntent, getString(R.string.debug_title)), null)
    }

    private class ResultObserver(
        private val binding: DebugBinding,
    ) : Observer<DebugVM.Model> {

        /**
         * Each of the eleven Model fields goes straight into its matching view, so every emission
         * overwrites all of them.
         */
        override fun onChanged(model: DebugVM.Model) {
            model.apply {
                binding.debugDevice.setText(device)
                binding.debugNetwork.setText(networkType)
                binding.debugInternalMain.setText(ntmMainCells)
                binding.debugInternalNeighbour.setText(ntmNeighbouringCells)
                binding.debugNetworkPcc.setText(newPhysicalChannel)
                binding.debugNetworkServiceState.setText(serviceState)
                binding.debugNetworkSignal.setText(signal)
                binding.debugNetworkCell.setText(oldCell)
                binding.debugNetworkOperator.setText(oldNetwork)
                binding.debugNetworkOperatorDualSim.setText(newNetwork)
                binding.debugNetworkData.setText(newCells)
            }
        }
    }
}
