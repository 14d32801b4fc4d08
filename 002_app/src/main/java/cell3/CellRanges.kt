package cell3

import cz.lorrolin.netmonster.model.Technology

/**
 * Whether this physical code (BSIC, PSC, PCI, CPID) can exist in [technology].
 */
fun Int.isValidCode(technology: Technology) = isInTechnologyRange(this, technology)

/**
 * Whether this channel number can exist in [technology].
 */
fun Long.isValidFrequency(technology: Technology) = isInRange(this, technology)
