package cell

/**
 * Where a cell's position comes from: the user's own log (or an import), or a geolocation service.
 */
enum class PositionSource {
    LOCAL,
    GEOLOCATION
}
