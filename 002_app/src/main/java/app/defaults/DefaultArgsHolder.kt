/*
 * Declares an empty class that only code in the same module can construct.
 */
package app.defaults

class DefaultArgsHolder internal constructor()
