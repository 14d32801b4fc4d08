package app.cursor

/**
 * True when some app can show a place on a map (geoIntent).
 */
fun canOpenGeo(): Boolean = geoIntent(0.0, 0.0).canResolveIntent(false)

/**
 * True when some app can navigate to a place (navigationIntent).
 */
fun canOpenNavigation(): Boolean = navigationIntent(0.0, 0.0).canResolveIntent(false)
