package cz.lorrolin.kotlin.model.cell

import carrier.CarrierInfo
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.netmonster.model.NetworkType
import app.util.primitives.Meta5G
import primitives.createMeta3G
import primitives.createMeta4G
import primitives.createMeta5G
import primitives.format

/**
 * Basic information that identifies a cell and the meaning of its attributes.
 */
interface ICellIdentity {

    /**
     * Technology of the cell
     */
    val technology: NetworkType

    /**
     * Physical id of the cell
     */
    val code: Int?

    /**
     * Logical id of the cell
     */
    val cid: Long?

    /**
     * General logical id
     */
    val id: Long?
        get() = meta4G?.cidValue

    /**
     * Area code of the cell
     */
    val area: Int?

    /**
     * Carrier frequency
     */
    val frequency: Long?

    /**
     * PLMN of the cell
     */
    val plmn: PlmnCode?

    /**
     * Carrier information
     */
    val carrierInfo: CarrierInfo?

    /**
     * Id taken from [carrierInfo]
     */
    val tertiaryId get() = carrierInfo?.id

    /**
     * `rnc` if technology is [NetworkType.UMTS]
     */
    val areaId get() = meta3G?.rncValue

    /**
     * `eNB` if technology is [NetworkType.LTE]
     */
    val secondaryId get() = meta4G?.enbValue

    /**
     * [app.util.primitives.Meta3G.cidValue] if technology is [NetworkType.UMTS]
     */
    val cellId get() = meta3G?.cidValue

    /**
     * `gNB` if technology is [NetworkType.NR]
     */
    fun getGnbAt(index: Int): Long? = getMeta5GAt(index)?.gnbValue

    /**
     * Long `lcid` if technology is [NetworkType.NR]
     */
    fun getLcidAt(index: Int): Long? = getMeta5GAt(index)?.lcidValue

    /**
     * Meta4G built from [cid] if technology is [NetworkType.LTE]
     */
    val meta4G
        get() = cid?.let {
            // Any technology other than LTE gives null here, so id and secondaryId are null too.
            // The value is rebuilt on every read, never cached.
            if (technology == NetworkType.LTE) {
                createMeta4G(it)
            } else {
                null
            }
        }

    /**
     * Meta3G built from [cid] and [plmn] if technology is [NetworkType.UMTS]
     */
    val meta3G
        get() = cid?.let {
            // Only UMTS cells get a Meta3G, so areaId and cellId are null for every other
            // technology. plmn may be null and is passed on as it is.
            if (technology == NetworkType.UMTS) {
                createMeta3G(it, plmn)
            } else {
                null
            }
        }

    /**
     * Meta5G built from [cid] if technology is [NetworkType.NR]
     */
    fun getMeta5GAt(
        index: Int
    ): Meta5G? = cid?.let {
        // Only NR cells decode. index is passed on unchanged, so getGnbAt and getLcidAt with the
        // same index read the same Meta5G, rebuilt on each call.
        if (technology == NetworkType.NR) {
            createMeta5G(it, index)
        } else {
            null
        }
    }

    /**
     * Human readable representation of [cid].
     *
     * @param band band passed on to the formatting
     */
    fun formattedCid(band: Int? = null): String? = cid?.let {
        // A null cid gives null, not an empty string.
        it.format(plmn, technology, band)
    }
}
