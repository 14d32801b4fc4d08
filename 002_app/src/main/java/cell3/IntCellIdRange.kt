/*
 * Checks a PCI against a fixed range for each technology; any technology not listed returns false.
 */
package cell3

import cz.lorrolin.netmonster.model.Technology

/**
 * Uses PCI ranges per technology
 */
fun isInTechnologyRange(pci: Int, technology: Technology): Boolean {
    return when (technology) {
        // Upper bounds are exclusive because of until, so GSM accepts 0 to 254 and 255 fails.
        Technology.GSM -> pci in 0 until 255
        Technology.UMTS -> pci in 0 until 512
        Technology.LTE -> pci in 0 until 504
        Technology.CDMA -> pci in 0 until 32768
        Technology.NR -> pci in 0 until 1008
        Technology.TDSCDMA -> pci in 0 until 128

        else -> false
    }
}
