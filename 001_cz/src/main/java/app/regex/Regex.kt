package app.regex

/**
 * Retrieves a named group from the regular expression match result.
 *
 * @param name the name of the group.
 * @throws UnsupportedOperationException if retrieving named groups is not supported on the current platform.
 */
@SinceKotlin("1.2")
public operator fun MatchGroupCollection.get(name: String): MatchGroup? =
    (this as? MatchNamedGroupCollection ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")).get(name)
