/*
 * Base for level-filtered loggers. Each public entry point passes a message to the subclass's
 * write only when its level is at or above the mutable level.
 */
package app.logging

abstract class Logger(var level: LogLevel = LogLevel.INFO) {

    abstract fun write(level: LogLevel, msg: String)

    fun isLevelEnabled(lvl: LogLevel): Boolean {
        return level <= lvl
    }

    /**
     * The message lambda runs only after the check passes, so filtered messages are never built.
     */
    fun logLazy(lvl: LogLevel, msg: () -> String) {
        if (isLevelEnabled(lvl)) logMessage(lvl, msg())
    }

    private fun logMessage(lvl: LogLevel, msg: String) {
        if (isEnabled(lvl)) write(lvl, msg)
    }

    private fun isEnabled(lvl: LogLevel) = level <= lvl

    fun debug(msg: String) = logMessage(LogLevel.DEBUG, msg)

    fun error(msg: String) = logMessage(LogLevel.ERROR, msg)

    fun info(msg: String) = logMessage(LogLevel.INFO, msg)

    companion object {
        /**
         * Debug line tagged with the class of [source].
         */
        @JvmStatic
        fun log(message: String, source: Any) {
            android.util.Log.d(source.javaClass.simpleName, message)
        }
    }
}
