/*
 * Combines identity checks on the two main cell lists into one Priority, choosing which checks run
 * by the device's Android version. Below API level R, only the comparison of the current cells
 * with the previous snapshots runs. From R on, the registration-info check on the current cells
 * runs first, and its result is merged with that same comparison.
 */
package cz.lorrolin.kotlin.core.dual

import core.priority.Priority
import android.os.Build
import cz.lorrolin.kotlin.model.cell.AndroidCell
import cz.lorrolin.kotlin.model.cell.LiveCell

/**
 * Class that should process several sources of information to check cells against each other.
 */
internal class CellPostprocessor(
    private val commonIdentityProblemsPostprocessor: CommonIdentityProblemsPostprocessor,
    private val networkRegistrationPostprocessor: NetworkRegistrationPostprocessor
)  {
    fun postprocess(currentMain: List<AndroidCell>, lastMain: List<LiveCell>): Priority {
        // NetworkRegistrationPostprocessor targets API R, so it is only reached on R or later.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            commonIdentityProblemsPostprocessor.findIdentityProblems(
                currentMain, lastMain
            )
        } else {
            networkRegistrationPostprocessor.findRegistrationProblem(currentMain)
                .merge(
                    commonIdentityProblemsPostprocessor.findIdentityProblems(
                        currentMain, lastMain
                    )
                )
        }
    }
}
