/*
 * Prints enabled messages with a level tag, sending ERROR and above to standard error.
 */
package app.logging

class ConsoleLogger(level: LogLevel = LogLevel.INFO) : Logger(level) {

    override fun write(lvl: LogLevel, msg: String) {
        if (level <= lvl) {
            val stream = if (lvl >= LogLevel.ERROR) System.err else System.out
            stream.println("[$lvl] [Koin] $msg")
        }
    }
}
