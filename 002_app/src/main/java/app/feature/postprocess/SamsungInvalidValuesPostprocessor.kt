/*
 * Blanks out chosen neighbour-cell signal readings only when Devices.isSamsung() is true, leaving
 * other devices' lists as they are. transform keeps list order and size, and passes each
 * neighbour-connected cell to a visitor through accept. The visitor rebuilds GSM, LTE and WCDMA
 * cells with some signal fields set to null, and returns CDMA, NR and generic neighbour cells
 * unchanged.
 */
package app.feature.postprocess

import cell.CellInfo
import cell.CellLocation
import cell.CellVisitor
import cell.GsmCell
import cell.LteCell
import cell.NeighbourCell
import cell.NrCell
import cell.WcdmaCell
import connection.NeighbourConnection
import device.Devices

/**
 * Clears invalid signal values of neighbouring cells on Samsung devices
 */
internal class SamsungInvalidValuesPostprocessor : CellTransformer {

    /**
     * A single visitor is reused for every cell, which works because it holds no state of its own.
     */
    private val neighbourMetadataFixer = NeighbourMetadataFixer()

    override fun transform(list: List<CellLocation>): List<CellLocation> {
        return if (Devices.isSamsung()) {
            list.mapTo(ArrayList(list.size)) { ci ->
                if (ci.connectionStatus is NeighbourConnection) {
                    ci.accept(neighbourMetadataFixer)
                } else ci
            }
        } else list
    }

    private class NeighbourMetadataFixer : CellVisitor<CellLocation> {

        /**
         * An rssi of exactly -51 becomes null, and a bit error rate or timing advance of zero or
         * below also becomes null; for example, a timing advance of 0 is cleared while 3 is kept.
         */
        override fun fixGsmCell(cell: GsmCell): GsmCell {
            return cell.copy(
                signal = cell.signal.copy(
                    rssi = cell.signal.rssi.takeUnless { it == -51 },
                    bitErrorRate = cell.signal.bitErrorRate.takeUnless { it == null || it <= 0 },
                    timingAdvance = cell.signal.timingAdvance.takeUnless { it == null || it <= 0 },
                )
            )
        }

        override fun fixLteCell(cell: LteCell): LteCell {
            return cell.copy(
                signal = cell.signal.copy(
                    rssi = cell.signal.rssi.takeUnless { it == -51 },
                    timingAdvance = cell.signal.timingAdvance.takeUnless { it == null || it <= 0 },
                )
            )
        }

        /**
         * Unlike the other values, ecio is cleared only when it is exactly 0, so a negative ecio
         * such as -7 is kept.
         */
        override fun fixWcdmaCell(cell: WcdmaCell): WcdmaCell {
            return cell.copy(
                signal = cell.signal.copy(
                    rssi = cell.signal.rssi.takeUnless { it == -51 },
                    bitErrorRate = cell.signal.bitErrorRate.takeUnless { it == null || it <= 0 },
                    ecio = cell.signal.ecio.takeUnless { it == null || it == 0 },
                )
            )
        }

        override fun fixCdmaCell(cell: CellInfo): CellLocation = cell

        override fun fixNrCell(cell: NrCell) = cell

        override fun fixNeighbourCell(cell: NeighbourCell) = cell

    }

}
