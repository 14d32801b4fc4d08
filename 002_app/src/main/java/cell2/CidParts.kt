package cell2

import cell.CellIdentity2

/**
 * The cell part of a cell id: its low 16 bits, which a UMTS cell shares with its GSM counterpart.
 */
fun CellIdentity2.shortCid(): Long? = cid?.and(0xFFFF)

/**
 * The radio network controller part of a cell id, above its low 16 bits; 0 for a GSM cell id.
 */
fun CellIdentity2.rnc(): Long? = cid?.shr(16)
