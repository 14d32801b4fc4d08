/*
 * Lets the user choose a file to import, either passed in through selectFile or picked with the
 * system document picker, and turns it into a content import request. The chosen file lives in
 * ImportFileVM's LiveData. Picker results go through setSelectedExternalFile, and the observer
 * shows or hides the file row as that value changes. createState reads the current value, so it
 * returns null until a file is set.
 */
package importing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.toolbar.BaseToolbarFragment
import export.model.ContentImportRequest
import export.model.ImportRequest
import app.model.LocalFile
import kotlin.random.Random
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.FragmentDatabaseImportFileBinding

class ImportFileFragment : BaseToolbarFragment(), ContentHost
{
  private val viewModel: ImportFileVM by viewModel()
  private var binding: FragmentDatabaseImportFileBinding? = null
  private val requireBinding get() = binding!!

	override fun getStateHolder() = viewModel.selectedFile.value

  // Each call draws a fresh random id, so two requests for the same file get different ids.
  override fun createState(rewrite: Boolean, clear: Boolean): ImportRequest? =
		getStateHolder()?.let { file ->
	    ContentImportRequest(
	      id = Random.nextInt(),
	      name = file.fileName,
	      clearBeforeImport = clear,
	      rewrite = rewrite,
	      path = file.path,
	    )
	  }

  /**
   * A file checked in the app folder's list: its row there shows it, so the file item stays for a
   * picked file.
   */
  fun selectFile(file: LocalFile?) {
    viewModel.setSelectedFile(file)
    // setSelectedFile updates the LiveData synchronously, so an active observer may have just
    // shown the row; hiding it afterwards makes the hide win. The safe call lets this run when no
    // view exists.
    binding?.localFile?.visibility = View.GONE
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
  {
    // The container is ignored and nothing is attached, so the returned root is added by the
    // fragment machinery.
    binding = FragmentDatabaseImportFileBinding.inflate(inflater, null, false)
    return binding!!.root
  }

  override fun onDestroyView()
  {
    super.onDestroyView()
    // Dropping the binding avoids holding a destroyed view; requireBinding throws from here until
    // the next onCreateView.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?)
  {
    super.onViewCreated(view, savedInstanceState)
    requireBinding.pickFile.setOnClickListener { onPickButtonClicked() }
    viewModel.selectedFile.observe(viewLifecycleOwner, ::updateSelectedFile)
  }

  private fun onPickButtonClicked()
  {
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
      putExtra(Intent.EXTRA_LOCAL_ONLY, true)
      addCategory(Intent.CATEGORY_OPENABLE)
      type = "*/*"
      // The wildcard type is required when listing several MIME types, and this extra narrows the
      // picker to text and octet-stream files.
      putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("text/*", "application/octet-stream"))
    }
    startActivityForResult(intent, importRequestCode)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
  {
    super.onActivityResult(requestCode, resultCode, data)
    val uri = data?.data

    // Cancelled picks, other request codes and results without a URI are ignored.
    if (requestCode == importRequestCode && resultCode == Activity.RESULT_OK && uri != null) {
      viewModel.setSelectedExternalFile(uri)
    }
  }

  private fun updateSelectedFile(file: LocalFile?)
  {
    requireBinding.localFile.visibility = if (file != null) View.VISIBLE else View.GONE
    if (file != null)
      requireBinding.localFile.bindFile(file)
  }

  companion object {
    const val importRequestCode = 2
  }
}
