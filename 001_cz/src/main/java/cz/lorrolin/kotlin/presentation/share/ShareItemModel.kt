package cz.lorrolin.kotlin.presentation.share

import app.log.model.LogItemModel

/**
 * checked sets the checkbox state whenever the row is bound.
 */
data class ShareItemModel(

    /**
     * Whether cell was checked or not
     */
    var checked: Boolean,

    val log: LogItemModel
)
