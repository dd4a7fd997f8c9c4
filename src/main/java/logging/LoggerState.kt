/*
 * Holds the two sinks and the shared logging context. refreshTimestamp replaces the context with a
 * copy stamped with the current ISO offset time.
 */
package logging

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class LoggerState(
    val logcatSink: LogSink,
    val graylogSink: LogSink,
) {
    var context: LoggingContext = LoggingContext()
    fun refreshTimestamp() {
        context = context.copy(
            deviceTime = ZonedDateTime
                .now()
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
        )
    }
}
