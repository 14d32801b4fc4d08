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
        1 -> "GPRS"
        2 -> "EDGE"
        3 -> "UMTS"
        4 -> "CDMA"
        5 -> "EVDO rev. 0"
        6 -> "EVDO rev. A"
        7 -> "1xRTT"
        8 -> "HSDPA"
        9 -> "HSUPA"
        10 -> "HSPA"
        11 -> "iDen"
        12 -> "EVDO rev. B"
        13 -> "LTE"
        14 -> "eHRPD"
        15 -> "HSPA+"
        16 -> "GSM"
        17 -> "TD-SCDMA"
        18 -> "IWLAN"
        19 -> "LTE-A"
        20 -> "SA"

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
        1,
        2,
        16 -> "2G"

        3,
        4,
        5,
        6,
        7,
        8,
        9,
        10,
        12,
        14,
        15,
        17 -> "3G"

        // TYPE_MAX_1 is grouped with the HSPA variants as 3G.
        RadioTechnology.TYPE_MAX_1 -> "3G"

        13,
        18,
        19 -> "4G"

        RadioTechnology.TYPE_MAX_3,
        RadioTechnology.TYPE_MAX_2 -> "4G"

        20 -> "5G"

        // 11 gets no generation label, just like unknown codes.
        11 -> null

        else -> null
    }
}

/**
 * Converts network type code of [RadioTechnology] to readable short name, `null` if unknown.
 */
fun RadioTechnology.getShortNetworkName(): String? {
    return when (technology) {
        1 -> "GPRS"
        2 -> "EDGE"
        3 -> "UMTS"
        4 -> "CDMA"
        5 -> "E0"
        6 -> "EA"
        7 -> "1xRTT"
        8 -> "HD"
        9 -> "HU"
        10 -> "HSPA"
        11 -> "iDen"
        12 -> "EB"
        13 -> "LTE"
        14 -> "eH"
        15 -> "H+"
        16 -> "G"
        17 -> "TD"
        18 -> "IWLAN"
        19 -> "LTE-A"
        20 -> "NR SA"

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
