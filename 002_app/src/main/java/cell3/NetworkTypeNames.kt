package cell3

import app.annotations3.RadioTechnology
import nr.NrNsaState

/**
 * Converts network type code of [RadioTechnology] to readable long name, `null` if unknown.
 */
fun RadioTechnology.getLongNetworkName(): String? {
    // Codes TYPE_MAX_3 to TYPE_MAX_1 reuse names of LTE, LTE-A and HSPA+, so two codes can show
    // the same text.
    return when(technology) {
        RadioTechnology.NETWORK_TYPE_GPRS -> "GPRS"
        RadioTechnology.NETWORK_TYPE_EDGE -> "EDGE"
        RadioTechnology.NETWORK_TYPE_UMTS -> "UMTS"
        RadioTechnology.NETWORK_TYPE_CDMA -> "CDMA"
        RadioTechnology.NETWORK_TYPE_EVDO_0 -> "EVDO rev. 0"
        RadioTechnology.NETWORK_TYPE_EVDO_A -> "EVDO rev. A"
        RadioTechnology.NETWORK_TYPE_1XRTT -> "1xRTT"
        RadioTechnology.NETWORK_TYPE_HSDPA -> "HSDPA"
        RadioTechnology.NETWORK_TYPE_HSUPA -> "HSUPA"
        RadioTechnology.NETWORK_TYPE_HSPA -> "HSPA"
        RadioTechnology.NETWORK_TYPE_IDEN -> "iDen"
        RadioTechnology.NETWORK_TYPE_EVDO_B -> "EVDO rev. B"
        RadioTechnology.NETWORK_TYPE_LTE -> "LTE"
        RadioTechnology.NETWORK_TYPE_EHRPD -> "eHRPD"
        RadioTechnology.NETWORK_TYPE_HSPAP -> "HSPA+"
        RadioTechnology.NETWORK_TYPE_GSM -> "GSM"
        RadioTechnology.NETWORK_TYPE_TD_SCDMA -> "TD-SCDMA"
        RadioTechnology.NETWORK_TYPE_IWLAN -> "IWLAN"
        RadioTechnology.NETWORK_TYPE_LTE_CA -> "LTE-A"
        RadioTechnology.NETWORK_TYPE_NR -> "SA"

        RadioTechnology.TYPE_MAX_3 -> "LTE"
        RadioTechnology.TYPE_MAX_2 -> "LTE-A"
        RadioTechnology.TYPE_MAX_1 -> "HSPA+ DC"

        else -> null
    }
}

/**
 * Rough generation label of network type, `null` if unknown.
 */
fun RadioTechnology.getGenerationLabel(): String? {
    return when(technology) {
        RadioTechnology.NETWORK_TYPE_GPRS,
        RadioTechnology.NETWORK_TYPE_EDGE,
        RadioTechnology.NETWORK_TYPE_GSM -> "2G"

        RadioTechnology.NETWORK_TYPE_UMTS,
        RadioTechnology.NETWORK_TYPE_CDMA,
        RadioTechnology.NETWORK_TYPE_EVDO_0,
        RadioTechnology.NETWORK_TYPE_EVDO_A,
        RadioTechnology.NETWORK_TYPE_1XRTT,
        RadioTechnology.NETWORK_TYPE_HSDPA,
        RadioTechnology.NETWORK_TYPE_HSUPA,
        RadioTechnology.NETWORK_TYPE_HSPA,
        RadioTechnology.NETWORK_TYPE_EVDO_B,
        RadioTechnology.NETWORK_TYPE_EHRPD,
        RadioTechnology.NETWORK_TYPE_HSPAP,
        RadioTechnology.NETWORK_TYPE_TD_SCDMA -> "3G"

        // TYPE_MAX_1 is grouped with the HSPA variants as 3G.
        RadioTechnology.TYPE_MAX_1 -> "3G"

        RadioTechnology.NETWORK_TYPE_LTE,
        RadioTechnology.NETWORK_TYPE_IWLAN,
        RadioTechnology.NETWORK_TYPE_LTE_CA -> "4G"

        RadioTechnology.TYPE_MAX_3,
        RadioTechnology.TYPE_MAX_2 -> "4G"

        RadioTechnology.NETWORK_TYPE_NR -> "5G"

        // iDen gets no generation label, just like unknown codes.
        RadioTechnology.NETWORK_TYPE_IDEN -> null

        else -> null
    }
}

/**
 * Converts network type code of [RadioTechnology] to readable short name, `null` if unknown.
 */
fun RadioTechnology.getShortNetworkName(): String? {
    return when (technology) {
        RadioTechnology.NETWORK_TYPE_GPRS -> "GPRS"
        RadioTechnology.NETWORK_TYPE_EDGE -> "EDGE"
        RadioTechnology.NETWORK_TYPE_UMTS -> "UMTS"
        RadioTechnology.NETWORK_TYPE_CDMA -> "CDMA"
        RadioTechnology.NETWORK_TYPE_EVDO_0 -> "E0"
        RadioTechnology.NETWORK_TYPE_EVDO_A -> "EA"
        RadioTechnology.NETWORK_TYPE_1XRTT -> "1xRTT"
        RadioTechnology.NETWORK_TYPE_HSDPA -> "HD"
        RadioTechnology.NETWORK_TYPE_HSUPA -> "HU"
        RadioTechnology.NETWORK_TYPE_HSPA -> "HSPA"
        RadioTechnology.NETWORK_TYPE_IDEN -> "iDen"
        RadioTechnology.NETWORK_TYPE_EVDO_B -> "EB"
        RadioTechnology.NETWORK_TYPE_LTE -> "LTE"
        RadioTechnology.NETWORK_TYPE_EHRPD -> "eH"
        RadioTechnology.NETWORK_TYPE_HSPAP -> "H+"
        RadioTechnology.NETWORK_TYPE_GSM -> "G"
        RadioTechnology.NETWORK_TYPE_TD_SCDMA -> "TD"
        RadioTechnology.NETWORK_TYPE_IWLAN -> "IWLAN"
        RadioTechnology.NETWORK_TYPE_LTE_CA -> "LTE-A"
        RadioTechnology.NETWORK_TYPE_NR -> "NR SA"

        // Only an Nr.Nsa instance with a connected NR state shows NR NSA; others keep the LTE name.
        RadioTechnology.TYPE_MAX_3 -> {
            if (this is RadioTechnology.Nr.Nsa && nrNsaState.connection == NrNsaState.Connection.Connected) {
                "NR NSA"
            } else {
                "LTE"
            }
        }

        // Same check as above, but the fallback is LTE-A instead of LTE.
        RadioTechnology.TYPE_MAX_2 -> {
            if (this is RadioTechnology.Nr.Nsa && nrNsaState.connection == NrNsaState.Connection.Connected) {
                "NR NSA"
            } else {
                "LTE-A"
            }
        }

        RadioTechnology.TYPE_MAX_1 -> "H+DC"

        else -> null
    }
}
