/*
 * Shows a bottom-sheet question with an OK button and an optional Cancel button, and reports the
 * choice with a request code. Callers build it with create or newInstance, which put the question,
 * title and Cancel flag into the arguments. onCreateView inflates the layout and keeps the
 * binding, then onViewCreated fills the views from those arguments and wires the buttons. A click
 * goes to the parent fragment if it implements ConfirmCallback, otherwise to the activity, and the
 * dialog closes either way.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.binding.DialogButtonsBinding
import app.theme.BaseBottomSheetDialog

class ConfirmDialog : BaseBottomSheetDialog() {

	companion object {
		const val TAG = "ConfirmDialog"
		private const val ARG_TITLE = "title"
		private const val ARG_QUESTION = "question"
		private const val ARG_NEGATIVE = "negative"

		fun create(question: String?, title: String?, target: Fragment?, requestCode: Int) : ConfirmDialog {
			// Always shows the Cancel button; call newInstance with negative set to false for an
			// OK-only dialog.
			return newInstance(question, title, true, target, requestCode)
		}

		fun newInstance(question: String?, title: String?, negative: Boolean, target: Fragment?, requestCode: Int) : ConfirmDialog {
			return ConfirmDialog().apply {
				if (target != null) {
					// The request code is only stored through the target, and both callbacks read
					// it back as targetRequestCode.
					setTargetFragment(target, requestCode)
				}

				arguments = bundleOf(
					ARG_QUESTION to question,
					ARG_TITLE to title,
					ARG_NEGATIVE to negative
				)
			}
		}

		private fun cancel(dialog: ConfirmDialog, view: View) {
			// The parent fragment is asked before the activity; if neither implements
			// ConfirmCallback, nobody is told, but the dialog still dismisses.
			if (dialog.parentFragment != null && dialog.parentFragment is ConfirmCallback) {
				val callback = dialog.parentFragment as ConfirmCallback
				callback.onCancelled(dialog.targetRequestCode)
			} else if (dialog.activity != null && dialog.activity is ConfirmCallback) {
				val callback = dialog.activity as ConfirmCallback
				callback.onCancelled(dialog.targetRequestCode)
			}

			dialog.dismiss()
		}

		private fun confirm(dialog: ConfirmDialog, view: View) {
			if (dialog.parentFragment != null && dialog.parentFragment is ConfirmCallback) {
				val callback = dialog.parentFragment as ConfirmCallback
				callback.onConfirmed(dialog.targetRequestCode)
			} else if (dialog.activity != null && dialog.activity is ConfirmCallback) {
				val callback = dialog.activity as ConfirmCallback
				callback.onConfirmed(dialog.targetRequestCode)
			}
			dialog.dismiss()
		}
	}

	interface ConfirmCallback {

		/**
		 * Called when user clicks OK
		 * @param requestCode Code provided in [create]
		 */
		fun onConfirmed(requestCode: Int)

		/**
		 * Called when user clicks Cancel
		 * @param requestCode Code provided in [create]
		 */
		fun onCancelled(requestCode: Int)
	}

	private var _binding: DialogButtonsBinding? = null

	/**
	 * Throws if read before createContentView has run, so it is only usable from onViewCreated
	 * onward.
	 */
	private val binding: DialogButtonsBinding
		get() = _binding!!

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return createContentView(inflater, container, savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
		super.onViewCreated(view, savedInstanceState)
		text.text = requireArguments().getString(ARG_QUESTION)

		// A null title hides the header instead of showing empty text.
		title.isVisible = requireArguments().getString(ARG_TITLE) != null
		title.text = requireArguments().getString(ARG_TITLE)

		cancel.isGone = !requireArguments().getBoolean(ARG_NEGATIVE)

		ok.setOnClickListener { confirm(this@ConfirmDialog, it) }
		cancel.setOnClickListener { cancel(this@ConfirmDialog, it) }
	}

	fun createContentView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		bundle: Bundle?
	): ConstraintLayout = DialogButtonsBinding.inflate(inflater, container, false).also {
		_binding = it
	}.root
}
