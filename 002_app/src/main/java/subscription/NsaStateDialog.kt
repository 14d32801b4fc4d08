/*
 * Shows three lines on a bottom sheet, and each line picks one of two strings from a boolean.
 * newInstance reduces an NrNsaState to those three booleans in the arguments, so the dialog can be
 * recreated without the state object. onViewCreated reads them back.
 */
package subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.theme.BaseBottomSheetDialog
import cz.lorrolin.netmonster.R
import nr.NrNsaState

/**
 * Explains the 5G NSA state of an LTE cell: whether the cell offers EN-DC and NR, and whether the
 * phone is connected to NR.
 */
class NsaStateDialog : BaseBottomSheetDialog() {

    override fun getLayoutResId(): Int = R.layout.dialog_nsa_state

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws for a dialog built without arguments. A missing key reads as
        // false, which selects the unavailable or disconnected text.
        val args = requireArguments()
        view.requireViewById<TextView>(R.id.nsa_endc).text = getString(
            if (args.getBoolean(ARG_ENDC)) R.string.nsa_endc_available else R.string.nsa_endc_unavailable
        )
        view.requireViewById<TextView>(R.id.nsa_nr).text = getString(
            if (args.getBoolean(ARG_NR)) R.string.nsa_nr_available else R.string.nsa_nr_unavailable
        )
        view.requireViewById<TextView>(R.id.nsa_connection).text = getString(
            if (args.getBoolean(ARG_CONNECTED)) R.string.nsa_connected else R.string.nsa_disconnected
        )
    }

    companion object {
        private const val ARG_ENDC = "endc"
        private const val ARG_NR = "nr"
        private const val ARG_CONNECTED = "connected"

        fun newInstance(state: NrNsaState) = NsaStateDialog().apply {
            arguments = bundleOf(
                ARG_ENDC to state.enDcAvailable,
                ARG_NR to state.nrAvailable,
                ARG_CONNECTED to (state.connection == NrNsaState.Connection.Connected),
            )
        }
    }
}
