package cz.lorrolin.kotlin.model.cell

/**
 * [Positions] with all of positionsNullables set to null
 */
@PositionDsl
fun emptyPositions(): Positions {
    // With both null, firstCoordinates, getText and find always return null.
    return Positions(
        local = null,
        geolocated = null
    )
}

/**
 * @see positions
 */
@PositionDsl
fun localPositions(init: GeolocationCell.() -> Unit): Positions = positions { addLocalPosition(init) }

/**
 * @see positions
 */
@PositionDsl
fun geolocatedPositions(init: LocalCell.() -> Unit): Positions = positions { addGeolocatedPosition(init) }

/**
 * Builder for [Positions] effectively wrapping [addLocal] and [addGeolocated]
 *
 * ```
 * val result = positions {
 *      addLocalPosition {
 *          latitude = 1.00
 *          longitude = 2.00
 *          accuracy = 35.0
 *      }
 *
 *      addGeolocatedPosition {
 *          latitude = 1.001
 *          longitude = 2.001
 *      }
 * }
 *
 * assertEquals(result.local?.latitude, 1.00)
 * ```
 */
@PositionDsl
fun positions(init: CellOperatorBuilder.() -> Unit): Positions {
    // init runs on a fresh builder, and build is called only after it completes.
    return CellOperatorBuilder().apply(init).build()
}

/**
 * Builder method for obtaining generic cellular station [Position]
 */
@PositionDsl
fun CellOperatorBuilder.addLocalPosition(init: GeolocationCell.() -> Unit): Position {
    // The position is built before it is registered, so it reflects every value set in init. The
    // same instance is returned to the caller.
    val pos = GeolocationCell().apply(init).build()
    addLocal(pos)
    return pos
}

/**
 * Builder method for obtaining generic cellular station [Position]
 */
@PositionDsl
fun CellOperatorBuilder.addGeolocatedPosition(init: LocalCell.() -> Unit): Position {
    val pos = LocalCell().apply(init).build()
    addGeolocated(pos)
    return pos
}
