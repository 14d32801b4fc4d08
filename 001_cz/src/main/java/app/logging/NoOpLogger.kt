/*
 * Logger fixed at level NONE whose write discards every message it receives.
 */
package app.logging

class NoOpLogger : Logger(LogLevel.NONE) {
    override fun write(level: LogLevel, msg: String) {
    }
}
