package app.logging

/**
 * Log levels from the most to the least verbose.
 */
enum class LogLevel {
    DEBUG, INFO, WARN, ERROR
}
