package importing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import com.google.android.material.snackbar.Snackbar
import cz.lorrolin.kotlin.download.MakeMeSmarterService
import cz.lorrolin.netmonster.R
import ui.binding.DatabaseImportBinding
import importer.FileListBinder
import importer.ImportViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import app.model.LocalFile
import org.koin.android.ext.android.inject
import app.toolbar.BaseToolbarFragment

/**
 * Hosts the import container, asks for import options through ImportOptionsSheet and starts
 * MakeMeSmarterService with a request built by the current ContentHost.
 */
class ImportFragment : BaseToolbarFragment(), ImportOptionsSheet.ImportOptionsListener {

    private val viewModel by inject<ImportViewModel>()
    private var binding: DatabaseImportBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DatabaseImportBinding.inflate(inflater, null, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        applyToolbarLayout(R.string.database_import)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ui = binding!!
        super.onViewCreated(view, savedInstanceState)

        // Set support action bar for back button
        val activity = getBaseActivity()
        activity?.setSupportActionBar(ui.toolbar)
        getBaseActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Import button clicks
        ui.actionImport.setOnClickListener {
            handleImportClick(ui)
        }

        // Observe import state
        viewModel.importState.asLiveData().observe(viewLifecycleOwner) {
            observeImportState(it)
        }

        // Observe file list
        viewModel.fileList.distinctUntilChanged().asLiveData().observe(viewLifecycleOwner) {
            bindFileList(it)
        }

        // Show the initial content of the import container
        replaceFragment(ImportFileFragment())
    }

    override fun onDestroyView() {
        // Cleared before super so no view references outlive the view; any binding!! call after
        // this point throws.
        binding = null
        super.onDestroyView()
    }

    private fun getBinding() = binding!!

    /**
     * @return fragment currently shown in the import container
     */
    private fun getCurrentFragment() = childFragmentManager.findFragmentById(R.id.importContainer)

    /**
     * Tries to get [LocalFile] from the current [ContentHost]
     */
    private fun getImportOptions(): LocalFile? = (getCurrentFragment() as? ContentHost)?.getStateHolder()

    private fun observeImportState(importing: Boolean?) {
        // A null state matches neither check, so the button and the progress are both hidden until
        // a Boolean arrives.
        binding!!.actionImport.isVisible = importing == false
        binding!!.progress.isVisible = importing == true
    }

    /**
     * Shows [ImportOptionsSheet] when there is something to import,
     * otherwise a message asking to select a file is shown
     */
    private fun handleImportClick(ui: DatabaseImportBinding) {
        // Uses the same ContentHost lookup as onImportOptions, so the sheet is only offered when
        // the shown content can provide a state.
        if (getImportOptions() != null) {
            val sheet = ImportOptionsSheet()
            sheet.show(childFragmentManager, ImportOptionsSheet::class.java.simpleName)
        } else {
            Snackbar.make(ui.root, R.string.database_import_select_file, Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    private fun bindFileList(list: List<LocalFile>) {
        FileListBinder(0).bind(binding!!.root, list)
    }

    /**
     * Shows [fragment] in the import container unless a fragment of the same class is already there
     */
    fun replaceFragment(fragment: Fragment) {
        // onViewCreated calls this every time the view is created; the class check keeps a child
        // that the child fragment manager restored instead of replacing it with a new instance.
        if (getCurrentFragment()?.javaClass != fragment.javaClass) {
            val ft = childFragmentManager.beginTransaction()
            val customAnimation =
                if (getCurrentFragment() == null) {
                    R.anim.fragment_add_first // Container is still empty
                } else {
                    R.anim.fragment_add // Container already shows a fragment
                }

            // Order is enter, exit, pop enter, pop exit.
            ft.setCustomAnimations(customAnimation, R.anim.fragment_remove, R.anim.fragment_readd, R.anim.fragment_pop)
            ft.replace(R.id.importContainer, fragment)
                .setReorderingAllowed(true)
                .commit()
        }
    }

    override fun onImportOptions(rewrite: Boolean, clear: Boolean) {
        // Nothing starts if the shown fragment is not a ContentHost or returns no request.
        val request = (getCurrentFragment() as? ContentHost)?.createState(rewrite, clear) ?: return
        MakeMeSmarterService.startImport(requireContext(), request)
    }

}
