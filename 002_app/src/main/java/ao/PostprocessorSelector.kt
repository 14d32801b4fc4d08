/*
 * Chooses which postprocessors produce the SubscriptionKey, depending on the Android version the
 * app runs on.
 */
package ao

import android.os.Build
import app.mode.SubscriptionKey
import cell.AndroidCell
import cell.LiveCell

class PostprocessorSelector(
    private val commonIdentityProblemsPostprocessor: CommonIdentityProblemsPostprocessor,
    private val networkRegistrationPostprocessor: NetworkRegistrationPostprocessor,
) {

    fun postprocess(currentMain: List<AndroidCell>, lastMain: List<LiveCell>): SubscriptionKey {
        // From Android R the registration-based result is merged with the identity-based one.
        // Earlier versions have no NetworkRegistrationInfo, so only the identity checks run.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            networkRegistrationPostprocessor.postprocess(currentMain).merge(commonIdentityProblemsPostprocessor.postprocess(currentMain, lastMain))
        } else {
            commonIdentityProblemsPostprocessor.postprocess(currentMain, lastMain)
        }
    }
}
