/*
 * Collects an author, email and comment for sharing the selected cells, checks them and hands them
 * to ShareViewModel. onCreate loads the cell ids from the navigation route into the view model.
 * submitShare runs from either the send menu item or the keyboard send action. It observes the
 * UiState stream that share returns, and on Done it pops back to "main". The view binding is set
 * in onCreateView and read through requireBinding.
 */
package app.binding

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
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.Navigation
import androidx.navigation.toRoute
import app.cursor.hideKeyboard
import app.cursor.toggleKeyboard
import app.state.UiState
import app.toolbar.BaseToolbarFragment
import app.ui.settings.AppPreferences
import com.google.android.material.snackbar.Snackbar
import cz.lorrolin.netmonster.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import presentation.ShareConfirmArgs
import presentation.setInsetPaddings
import ui.binding.FragmentShareConfirmBinding

class ShareConfirmFragment : BaseToolbarFragment() {

    private val viewModel by viewModel<ShareViewModel>()
    /**
     * Throws a NullPointerException if read before onCreateView assigns binding.
     */
    private val requireBinding get() = binding!!
    private var binding: FragmentShareConfirmBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ids are stored in onCreate, so the view model holds them before any share can be
        // started.
        viewModel.cellIds = readCellIds().toList()
        setHasOptionsMenu(true)
    }

    /**
     * Set when the options menu is inflated. The share observer writes to it, so it must exist
     * before a share state arrives, or the access throws UninitializedPropertyAccessException.
     */
    private lateinit var sendItem: MenuItem

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_share_confirm, menu)
        sendItem = menu.findItem(R.id.action_send)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentShareConfirmBinding.inflate(inflater, container, false)
        return requireBinding.rootLayout
    }

    /**
     * Reads the cell ids from the route of this screen's back stack entry.
     */
    private fun readCellIds(): List<Long> {
        // Finds the back stack entry whose route type is ShareConfirmArgs in the container's nav
        // controller and decodes its route. It fails if no such entry is on the back stack.
        val args = Navigation.findNavController(requireActivity(), R.id.container)
            .getBackStackEntry<ShareConfirmArgs>()
            .toRoute<ShareConfirmArgs>()
        return args.ids
    }

    private fun hideKeyboardFromFocus() {
        val b = requireBinding
        // Only the first focused field of the three has its keyboard hidden. If none has focus,
        // nothing happens.
        when {
            b.author.hasFocus() -> context.hideKeyboard(b.author)
            b.comment.hasFocus() -> context.hideKeyboard(b.comment)
            b.email.hasFocus() -> context.hideKeyboard(b.email)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = requireBinding.run {
        super.onViewCreated(view, savedInstanceState)
        getBaseActivity()?.setSupportActionBar(toolbar)
        getBaseActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        author.setText(AppPreferences.getShareAuthor())
        email.setText(AppPreferences.getShareEmail())

        // Returning true consumes the IME send action. Any other action returns false and keeps
        // its default handling.
        comment.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                hideKeyboardFromFocus()
                submitShare()
                true
            } else {
                false
            }
        }

        // The switch starts from the stored preference and writes every change back at once.
        sendHints.checked = AppPreferences.isMantaSharingEnabled()
        sendHints.setOnCheckedChangeListener { _, checked ->
            AppPreferences.setMantaSharingEnabled(checked)
        }

        with(viewModel.hintText) {
            // The observer is tied to the view lifecycle, so hint updates stop once the view is
            // destroyed.
            observe(viewLifecycleOwner) {
                hint.text = it
            }
        }


        scrollview.setInsetPaddings(top = 10)
    }

    private fun submitShare() = requireBinding.run {
        // Checks run in order. The author is required. The email is optional and is matched
        // against Patterns.EMAIL_ADDRESS only when it is non-empty, so an empty email passes and
        // "a@b" fails for lack of a dotted domain.
        if (author.text.isNullOrEmpty()) {
            authorLayout.error = getString(R.string.share_author_not_filled)
        } else if (email.text != null && email.text!!.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(
                email.text ?: ""
            ).matches()
        ) {
            emailLayout.error = getString(R.string.share_email_invalid)
        } else {
            // share may return null, in which case nothing is observed and no progress is shown.
            val uuid = viewModel.share(
                author.text.toString(),
                email.text?.toString(),
                comment.text?.toString()
            )

            // Each successful submit attaches a new observer. Loading shows the progress bar and
            // disables send, and every other state hides it and enables send again.
            uuid?.observe(
                viewLifecycleOwner,
                UiState.StateObserver { state ->
                    val isLoading = state is UiState.Loading
                    progressBar.isVisible = isLoading
                    sendItem.isEnabled = !isLoading
                    when (state) {
                        is UiState.Failure -> Snackbar
                            .make(
                                rootLayout,
                                R.string.share_error,
                                Snackbar.LENGTH_LONG
                            ).show()
                        is UiState.Done -> {
                            Toast.makeText(
                                rootLayout.context,
                                R.string.share_success,
                                Toast.LENGTH_LONG
                            ).show()

                            // Pops back to the "main" destination while keeping it on the stack
                            // (inclusive = false).
                            activity
                                ?.let { Navigation.findNavController(it, R.id.container) }
                                ?.popBackStack("main", false)
                        }
                        else -> {}
                    }
                }
            )
        }
    }

    /**
     * Unhandled items return false so other handlers can take them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_send -> {
            submitShare()
            true
        }
        else -> false
    }

    override fun onPause() = requireBinding.run {
        super.onPause()

        // Hides any keyboard opened for the form when the screen leaves the foreground.
        hideKeyboardFromFocus()
    }

    override fun onResume() = requireBinding.run {
        super.onResume()
        // Focuses author when no author is stored yet, otherwise comment, and then calls
        // toggleKeyboard.
        val focus = if (AppPreferences.getShareAuthor().isEmpty()) {
            author
        } else {
            comment
        }
        focus.requestFocus()

        context.toggleKeyboard()
    }

    companion object {
        const val CELL_IDS_KEY = "cell_ids"

        /**
         * Stores the ids as a LongArray under CELL_IDS_KEY in the fragment arguments. readCellIds
         * reads them from the navigation route instead.
         */
        fun newInstance(vararg ids: Long) = ShareConfirmFragment().apply {
            arguments = bundleOf(CELL_IDS_KEY to ids)
        }
    }
}
