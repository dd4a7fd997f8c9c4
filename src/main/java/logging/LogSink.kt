/*
 * Log targets with one method per level. The context is nullable, and RemoteLogSink treats a null
 * context as having no user or booking ids.
 */
package logging

interface LogSink {
    fun debug(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?)
    fun info(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?)
    fun warn(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?)
    fun wtf(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?)
}
