/*
 * Shows a contact form for sharing a set of selected cell ids, prefilled with the stored author
 * and email, and sends it through ShareConfirmViewModel. The ids travel as a long array in the
 * fragment arguments set by newInstance and are handed to the view model in onCreate, whose
 * shareText then fills the hint label. Both the send menu item and the keyboard's send action run
 * sendShare, which validates the form and observes the returned resource. sendShare's observer
 * reads sendItem, which is assigned only once the options menu has been created.
 */
package cz.lorrolin.kotlin.presentation.share

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.binding.ContactFormBinding
import app.resource.Resource
import com.google.android.material.snackbar.Snackbar
import cz.lorrolin.kotlin.presentation.base.BaseToolbarFragment
import cz.lorrolin.kotlin.util.hideKeyboard
import cz.lorrolin.kotlin.util.toggleKeyboard
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.utils.AppPreferences
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareConfirmFragment : BaseToolbarFragment() {

    companion object {

        private const val cellIdsKey = "cell_ids"

        /**
         * Creates default instance of confirm screen
         *
         * @param ids
         */
        fun newInstance(vararg ids: Long) = ShareConfirmFragment().apply {
            // The vararg arrives as a LongArray, stored under cellIdsKey and read back by the
            // cellIds getter.
            arguments = bundleOf(cellIdsKey to ids)
        }

    }

    private var _binding: ContactFormBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding: ContactFormBinding
        get() = _binding!!

    private val viewModel: ShareConfirmViewModel by viewModel()

    private lateinit var sendItem: MenuItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When no ids were passed, cellIds yields an empty array, so the view model gets an empty
        // list.
        viewModel.setSelectedCellIds(cellIds.toList())
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.send, menu)
        sendItem = menu.findItem(R.id.send)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ContactFormBinding.inflate(inflater, container, false)
        return this._binding?.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.send -> {
            sendShare()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()

        // Focus comment when author is already known, otherwise focus author
        when {
            AppPreferences.getShareAuthor().isEmpty() -> binding.author.requestFocus()
            else -> binding.comment.requestFocus()
        }

        // Show keyboard
        context.toggleKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // Pre-set form
        binding.author.setText(AppPreferences.getShareAuthor())
        binding.email.setText(AppPreferences.getShareEmail())

        // Only IME_ACTION_SEND is consumed; returning false leaves every other editor action to
        // its default handling.
        binding.comment.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                hideKeyboard()
                sendShare()
                true
            } else false
        }

        binding.sendHints.isChecked = AppPreferences.isMantaSharingEnabled()
        // The preference is written as soon as the box is toggled, not when the form is sent.
        binding.sendHints.setOnCheckedChangeListener { _, checked ->
            AppPreferences.setMantaSharingEnabled(checked)
        }

        viewModel.shareText.observe(viewLifecycleOwner) {
            binding.hint.text = it
        }

    }

    /**
     * Falls back to an empty array when the arguments or the key are absent.
     */
    private val cellIds: LongArray
        get() = arguments?.getLongArray(cellIdsKey) ?: longArrayOf()

    /**
     * Hides keyboard from whichever form field has focus
     */
    private fun hideKeyboard() {
        // Only the first focused field in the order author, comment, email is handled; if none has
        // focus, nothing happens.
        when {
            binding.author.hasFocus() -> context.hideKeyboard(binding.author)
            binding.comment.hasFocus() -> context.hideKeyboard(binding.comment)
            binding.email.hasFocus() -> context.hideKeyboard(binding.email)
        }
    }

    /**
     * Validates the form and sends it via the view model
     */
    private fun sendShare() {
        // The author is required; setting the error and returning stops the send before the view
        // model is called.
        if (binding.author.text.isNullOrEmpty()) {
            binding.authorLayout.error = getString(R.string.form_required_field)
            return
        }

        if ((binding.email.text?.length ?: 0) > 0 && !Patterns.EMAIL_ADDRESS.matcher(binding.email.text
                        ?: "").matches()) {
            binding.emailLayout.error = getString(R.string.form_invalid_email)
            return
        }

        // The author is always passed as a string, but email and comment may be null; if share
        // returns null, nothing is observed and no progress is shown.
        val send = viewModel.share(binding.author.text.toString(), binding.email.text?.toString(),
                binding.comment.text?.toString())
        send?.observe(viewLifecycleOwner, Resource.ResourceObserver {
            val isLoading = it is Resource.Loading
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            // Disabling the send item while loading blocks a second tap from starting another
            // share.
            sendItem.isEnabled = !isLoading

            when (it) {
                is Resource.Failure -> {
                    Snackbar.make(binding.root, R.string.form_share_failure, Snackbar.LENGTH_LONG)
                            .show()
                }
                is Resource.Done -> {
                    Toast.makeText(binding.root.context, R.string.form_share_success, Toast.LENGTH_LONG).show()
                    // On success the whole hosting activity is closed, not just this fragment.
                    activity?.finish()
                }
                else -> {}
            }
        })

    }

}
