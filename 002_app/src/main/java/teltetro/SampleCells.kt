/*
 * Builds fixed sample data around one LTE cell in network 230/1. The raw AndroidCell and the
 * SavedCell share cell id, tac and pci, so both describe the same cell. sampleCellCopy differs
 * only in its positions. sampleNetwork joins the raw and saved cell into one LiveCell. Timestamps
 * come from System.currentTimeMillis when the object is first used, so they differ between runs.
 */
package teltetro

import app.model.Network2
import app.model.Operator
import app.model2.LteBand
import cell.AndroidCell
import cell.LiveCell
import cell.SavedCell
import cell.geolocated
import cell.local
import cell.positions
import cz.lorrolin.netmonster.model.CellIdentityParts
import cz.lorrolin.netmonster.model.CellRole
import cz.lorrolin.netmonster.model.Sibling
import cz.lorrolin.netmonster.model.Technology
import radio.Bands
import radio.RadioTechnologies

object SampleCells {

    internal object SampleConstants {
        /**
         * The raw radio reading; its cellId, tac and pci repeat the values given positionally to
         * sampleCell below.
         */
        val cell = AndroidCell(
            banId = 1,
            technology = Technology.LTE,
            type = CellRole.Primary,
            radioTech = RadioTechnologies.fromId(2147483644),
            cid = CellIdentityParts(),
            plmn = Network2(230,1),
            cellId = 123134235L,
            tac = 4421,
            pci = 134,
            band = Bands.fromEarfcn(6200),
            frequency = 10000,
            power = null,
            location = System.currentTimeMillis(),
            bands = listOf(LteBand(1, "2100"))
        )
    }

    /**
     * Arguments are positional, so their order must follow the SavedCell constructor; one
     * timestamp is set 2 × 60,000 ms, two minutes, before the other.
     */
    val sampleCell = SavedCell(
        1L,
        230,
        1,
        Technology.LTE,
        123134235L,
        4421,
        134,
        6200L,
        123134235L,
        4421,
        null,
        1789L,
        true,
        System.currentTimeMillis(),
        "1, 2, 3",
        System.currentTimeMillis() - 2 * 60_000,
        false,
        positions {
            geolocated {
                name = "AB Praha 3, která je mega dlouhá, takže přeteče na další řádek a tak dále"
            }
        },
        object : Operator {

            override val countryCode = "cz"
            override val name = "Grapefruit"
            override val shortName = "GF"
            override val networkId: Int? = 24
            override val mcc = 230
            override val mnc = 1
            override var frequency: Int? = null

        }
    )

    /**
     * copy keeps every other field and swaps in a local position whose name starts with an emoji
     * and a thin space (U+2009).
     */
    val sampleCellCopy = sampleCell.copy(
        positions = positions {
            local {
                name = "✨\u2009AB Praha 3, která je mega dlouhá, takže přeteče na další řádek a tak dále"
            }
        }
    )

    /**
     * siblings sets only has3g; every other Sibling field keeps its default.
     */
    val sampleNetwork = LiveCell(
        source = SampleConstants.cell,
        local = sampleCell,
        siblings = Sibling(
            has3g = true
        )
    )
}
