package cell.io

import androidx.compose.runtime.internal.StabilityInferred
import cell.CellInfoBase
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import cz.lorrolin.kotlin.model.cell.JsonCell
import cz.lorrolin.netmonster.model.toTechnologyName

/**
 * begin, next and end wrap the records into one JSON array, e.g. "[", a, ",", b, "]". The
 * missing-coordinate value 2147483647.0 is outside every latitude and longitude range.
 */
@StabilityInferred(parameters = 0)
class JsonCellSerializer(moshi: Moshi) : CellSerializer {

    /**
     * The adapter is built once and reused for every cell.
     */
    private val adapter: JsonAdapter<JsonCell> = moshi.adapter(JsonCell::class.java)

    override fun begin(): String {
        return "["
    }

    override fun end(): String {
        return "]"
    }

    override fun next(): String {
        return ","
    }

    // Missing values are written as Int.MAX_VALUE
    override fun serialize(cell: CellInfoBase): String = adapter.toJson(
        JsonCell(
            network = JsonCell.Network(
                mcc = cell.getCellIndex() ?: Int.MAX_VALUE,
                mnc = cell.getSecondaryCode() ?: Int.MAX_VALUE,
            ),
            tech = cell.getTechnologyType().toTechnologyName(),
            mcid = cell.getCid4() ?: Int.MAX_VALUE.toLong(),
            area = cell.getArea() ?: Int.MAX_VALUE,
            psc = cell.getCode() ?: Int.MAX_VALUE,
            cid = cell.getCid() ?: Int.MAX_VALUE.toLong(),
            latitude = cell.getCellSite()?.latitude ?: Int.MAX_VALUE.toDouble(),
            longitude = cell.getCellSite()?.longitude ?: Int.MAX_VALUE.toDouble(),
            operator = cell.getDisplayName(),
        )
    )

}
