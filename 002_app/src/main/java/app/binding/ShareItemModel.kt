package app.binding

import app.log.LogItemModel

/**
 * Log entry offered for sharing together with its selection state
 */
data class ShareItemModel(var checked : Boolean, val log: LogItemModel)
