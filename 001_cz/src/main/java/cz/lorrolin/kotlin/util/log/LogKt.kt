/*
 * Extension helpers that log a string at a fixed level through the Logger companion, using the
 * caller's simple class name as the tag, plus a helper that turns a throwable's stack trace into
 * text.
 */
package cz.lorrolin.kotlin.util.log

import app.logging.LogLevel
import java.io.PrintWriter
import java.io.StringWriter

fun String.debug(caller: Any) {
    Logger.log(caller.javaClass.simpleName, this, LogLevel.DEBUG)
}


fun String.info(caller: Any) {
    Logger.log(caller.javaClass.simpleName, this, LogLevel.INFO)
}


fun String.error(caller: Any) {
    Logger.log(caller.javaClass.simpleName, this, LogLevel.ERROR)
}


fun String.warn(caller: Any) {
    Logger.log(caller.javaClass.simpleName, this, LogLevel.WARN)
}

/**
 * Prints the trace and its causes into an in-memory writer and returns the collected text.
 */
fun Throwable.stackTraceToString(): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    printStackTrace(pw)
    return sw.toString()
}
