/*
 * Drawer screen of links: each row navigates the NavController to a named route, starts an
 * activity or launches a system settings intent, then asks a parent MainFragment to close its
 * drawer. The binding is created in onCreateView and read through getBinding, so view access only
 * works after that point. A MoreViewModel emits subscription events, and each one rewrites the
 * premium label and the premium button's text and click action.
 */
package cz.lorrolin.kotlin.presentation.more

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.toolbar.BaseFragment
import cz.lorrolin.kotlin.presentation.drive.DriveActivity
import cz.lorrolin.kotlin.presentation.main.MainActivity
import cz.lorrolin.netmonster.R
import ui.binding.FragmentMoreBinding
import app.main.MainFragment
import more.MoreEvent
import menu.MoreViewModel
import presentation.navigateTo
import org.koin.androidx.viewmodel.ext.android.viewModel
import subscription.SubscriptionDialogFragment
import app.cursor.formatOffsetDateTime
import app.cursor.openUrl
import app.cursor.radioInfoIntent as phoneInfoIntent
import app.cursor.samsungHiddenNetworkSettingIntent as samsungNetMonsterIntent

/**
 * Left drawer in main activity that holds links to other activities and detached fragments
 */
class MoreFragment : BaseFragment() {

    /**
     * Set in onCreateView; getBinding throws a NullPointerException while it is still null.
     */
    private var binding: FragmentMoreBinding? = null
    private val viewModel by viewModel<MoreViewModel>()

    override fun allowsBackAnimation() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMoreBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * !!! This should be called only when MoreFragment is used in MainFragment drawer !!!
     */
    fun notifyParent(): Unit? {
        // Closes the drawer only when the direct parent fragment is a MainFragment; in any other
        // host it does nothing and returns null, so every row can call it unconditionally.
        val parent = parentFragment
        return if (parent is MainFragment) {
            parent.closeDrawer()
        } else {
            null
        }
    }

    fun getBinding(): FragmentMoreBinding = binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mBinding = getBinding()
        super.onViewCreated(view, savedInstanceState)

        // Data
        viewModel.events.observe(viewLifecycleOwner) { mBinding.applySubscriptionState(it) }

        // Action bar
        mBinding.navClose.setOnClickListener {
            // The close button calls exitApp on the host activity instead of only closing the
            // drawer.
            refreshMainActivity()
        }

        // Nav
        mBinding.navDatabase.setOnClickListener {
            findNavController().navigateTo("database")
            notifyParent()
        }

        mBinding.navSettings.setOnClickListener {
            findNavController().navigateTo("settings")
            notifyParent()
        }
        mBinding.navSearch.setOnClickListener {
            findNavController().navigateTo("search")
            notifyParent()
        }
        mBinding.navDrive.setOnClickListener {
            startActivity(Intent(requireContext(), DriveActivity::class.java))
            notifyParent()
        }
        // Visibility is decided once here from whether the intent builder returns an intent; the
        // click asks again, a launch that throws shows a short toast, and the drawer closes in
        // both cases.
        mBinding.navSamsung.isVisible = samsungNetMonsterIntent() != null
        mBinding.navSamsung.setOnClickListener {
            try {
                samsungNetMonsterIntent()?.let { startActivity(it) }
            } catch (e: Exception) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.action_antenna_unavailable),
                    Toast.LENGTH_SHORT,
                ).show()
            }
            notifyParent()
        }
        // Same pattern as the Samsung row, reusing the same unavailable-action message.
        mBinding.navPhoneInfo.isVisible = phoneInfoIntent() != null
        mBinding.navPhoneInfo.setOnClickListener {
            try {
                phoneInfoIntent()?.let { startActivity(it) }
            } catch (e: Exception) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.action_antenna_unavailable),
                    Toast.LENGTH_SHORT,
                ).show()
            }
            notifyParent()
        }
    }

    /**
     * Used as the buy action when no subscription is active; the dialog is shown in the parent
     * fragment manager.
     */
    private fun showRatingDialog(): Unit = SubscriptionDialogFragment().showInManager(parentFragmentManager)

    private fun openSubscriptions() {
        "https://play.google.com/store/account/subscriptions?package=${context?.packageName}".openUrl(requireContext())
    }

    /**
     * Requires the host activity to be a MainActivity, otherwise the cast throws
     * ClassCastException.
     */
    private fun refreshMainActivity() {
        (requireActivity() as MainActivity).exitApp()
    }

    private fun FragmentMoreBinding.applySubscriptionState(evt: MoreEvent) {
        val premiumDate = evt.premiumUntil
        // A non-null premiumUntil means active: the label shows the formatted date and the button
        // opens the Play Store subscription page for this package; null switches to the buy text
        // and dialog. Each call replaces the previous click listener, so only the latest event's
        // action applies.
        if (premiumDate != null) {
            // There is an active subscription
            premiumState.text = getString(R.string.subscription_active, premiumDate.formatOffsetDateTime())
            premiumButton.text = getString(R.string.subscription_manage)
            premiumButton.setOnClickListener { openSubscriptions() }
        } else {
            // Damn, there isn't. Let's show a pay button
            premiumState.text = getString(R.string.subscription_inactive)
            premiumButton.text = getString(R.string.subscription_buy)
            premiumButton.setOnClickListener {
                showRatingDialog()
            }
        }
    }
}
