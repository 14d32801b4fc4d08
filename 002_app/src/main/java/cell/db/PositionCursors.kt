package cell.db

import android.database.Cursor

/**
 * A cell row read for its local position (columns latitude, longitude, location, accuracy).
 */
class PrimaryPositionCursor(val cursor: Cursor)

/**
 * A cell row read for its geolocated position (columns geolocation_lat, _lon, _acc, geolocation).
 */
class SecondaryPositionCursor(val cursor: Cursor)

/**
 * A cell row read for both positions.
 */
class PairDataCursor(val cursor: Cursor)

/**
 * A cell row read for both positions, dropping zeroed coordinates.
 */
class SanitizedPairDataCursor(val cursor: Cursor)
