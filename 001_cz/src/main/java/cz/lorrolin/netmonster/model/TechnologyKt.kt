/*
 * Maps each NetworkType to a fixed label; with no else branch, every new enum constant needs a
 * branch here.
 */
package cz.lorrolin.netmonster.model

/**
 * Text representation of [NetworkType]
 */
fun NetworkType.toDisplayName() = when (this) {
    NetworkType.GSM -> "GSM"
    NetworkType.CDMA -> "CDMA_V2"
    NetworkType.UMTS -> "UMTS"
    NetworkType.UNKNOWN -> "UNKNOWN"
    NetworkType.LTE -> "LTE"
    NetworkType.TDSCDMA -> "TDSCDMA"
    NetworkType.NR -> "NR"
}
