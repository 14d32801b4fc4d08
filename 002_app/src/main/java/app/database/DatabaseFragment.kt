/*
 * Shows a toolbar screen with four buttons that each navigate to a route under "database/"
 * (import, export, erase or download), using the navigation controller hosted in the activity's
 * container view. The view binding exists only from onCreateView to onDestroyView, so view code
 * must run inside that window.
 */
package app.database

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.Navigation
import app.toolbar.BaseToolbarFragment
import cz.lorrolin.netmonster.R
import presentation.navigateTo
import ui.binding.DatabaseFragmentBinding

class DatabaseFragment : BaseToolbarFragment() {

    private var binding: DatabaseFragmentBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val bindings: DatabaseFragmentBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout {
        binding = DatabaseFragmentBinding.inflate(inflater, container, false)
        return bindings.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when getBaseActivity returns null.
        getBaseActivity()?.setSupportActionBar(bindings.toolbar)
        getBaseActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        bindings.actionImport.setOnClickListener {
            // Does nothing when the fragment has no activity.
            activity?.let { Navigation.findNavController(it, R.id.container).navigateTo("database/import") }
        }
        bindings.actionExport.setOnClickListener {
            activity?.let { Navigation.findNavController(it, R.id.container).navigateTo("database/export") }
        }
        bindings.actionErase.setOnClickListener {
            activity?.let { Navigation.findNavController(it, R.id.container).navigateTo("database/erase") }
        }
        bindings.actionDownload.setOnClickListener {
            activity?.let { Navigation.findNavController(it, R.id.container).navigateTo("database/download") }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy while the fragment itself may stay alive.
        binding = null
    }
}
