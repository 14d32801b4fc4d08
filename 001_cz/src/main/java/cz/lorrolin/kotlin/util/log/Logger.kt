package cz.lorrolin.kotlin.util.log

import app.logging.LogLevel

/**
 * General logging interface
 */
interface Logger {

    /**
     * Log a message [message] with [level] and possibly with [tag]
     */
    fun log(tag: String, message: String, level: LogLevel)

    companion object : Logger {

        // Ordered set, so a logger added twice still gets each message once, in registration
        // order.
        private val loggers = LinkedHashSet<Logger>()

        override fun log(tag: String, message: String, level: LogLevel) {
            loggers.forEach { it.log(if (tag.isEmpty()) "NetMonster" else tag, message, level) }
        }

        fun addLogger(logger: Logger) {
            loggers += logger
        }
    }
}
