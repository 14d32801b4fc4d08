package app.dashboard

/**
 * What the action button of the download setup and the rule editor does in the current step.
 */
enum class ButtonPurposes {
    NEXT, SAVE, NONE
}
