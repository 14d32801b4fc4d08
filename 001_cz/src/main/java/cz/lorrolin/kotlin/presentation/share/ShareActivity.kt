package cz.lorrolin.kotlin.presentation.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.FragmentHostBinding
import cz.lorrolin.kotlin.presentation.base.BaseToolbarActivity

/**
 * Host of fragments related to sharing cells
 */
class ShareActivity : BaseToolbarActivity() {

    private lateinit var binding: FragmentHostBinding

    /**
     * ID of shared cell
     */
    private val shareId: Long?
        get() = intent?.getLongExtra(EXTRA_SHARE_ID, -1)?.takeIf { it != -1L }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentHostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A fragment that is already shown, such as one restored after recreation, is kept, so its
        // state is not replaced.
        if (currentFragment == null) {
            // A local copy reads the intent once and lets the null check smart-cast it.
            val shareId = shareId
            if (shareId != null) {
                replaceFragment(ShareConfirmFragment.newInstance(shareId), false)
            } else {
                replaceFragment(ShareFragment(), false)
            }
        }
    }

    companion object {

        /**
         * Id of cell to be shown
         */
        const val EXTRA_SHARE_ID = "share_id"

        /**
         * Creates an intent for this activity, when [shareId] is given the cell with that id is shown
         */
        fun createIntent(context: Context, shareId: Long? = null): Intent {
            return Intent(context, ShareActivity::class.java).apply {
                if (shareId != null) {
                    // The extra is put only for a non-null id, so a missing extra reads back as -1
                    // and becomes null. An id of -1 would also read back as null.
                    putExtra(EXTRA_SHARE_ID, shareId)
                }
            }
        }

    }
}
