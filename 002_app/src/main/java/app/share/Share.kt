package app.share

import app.model.Plmn

/**
 * Cells can be shared with the cell database of this country (MCC) only.
 */
private const val SHARE_MCC = 230

fun Plmn.canShare(): Boolean = mcc == SHARE_MCC

/**
 * The network as the share action names it.
 */
val Plmn.shareText: String get() = toPlmn(" ")
