package app.dashboard

/**
 * What the action button of the download setup does in the current step.
 */
enum class ButtonPurposes {
    NEXT, SAVE, NONE
}
