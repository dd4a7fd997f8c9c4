/*
 * Checks what a wrapped log event mapper returns before passing it on. An event mapped in place
 * comes back unchanged. A null result, or a replacement object, yields null plus a user-facing log
 * line that names the original event.
 */
package app.logging

import com.datadog.android.event.EventMapper

import com.datadog.android.log.model.LogEvent

import com.datadog.android.api.InternalLogger

import java.util.Locale

/**
 * Wraps an event mapper and reports to the internal logger when the wrapped
 * mapper drops an event or returns a different instance than it was given.
 */
class InternalLoggingEventMapper(
    private val wrappedEventMapper: EventMapper<LogEvent>,
    private val internalLogger: InternalLogger,
) : EventMapper<LogEvent> {
    override fun map(event: LogEvent): LogEvent? {
        val mappedEvent = wrappedEventMapper.map(event)
        when {
            // A null from the wrapped mapper is logged only at INFO and then falls through to the
            // final return, which passes that null on.
            mappedEvent == null -> internalLogger.log(
                InternalLogger.Level.INFO,
                InternalLogger.Target.USER,
                {
                    "LogEventMapper: the returned mapped object was null. " +
                        "This event will be dropped: %s".format(
                            Locale.US,
                            event,
                        )
                },
            )

            // This is an identity check with !==, not equality, so a mapper that builds a copy,
            // even an equal one, lands here and its result is discarded.
            mappedEvent !== event -> {
                internalLogger.log(
                    InternalLogger.Level.ERROR,
                    InternalLogger.Target.USER,
                    {
                        "LogEventMapper: the returned mapped object was not the same instance as the original object. " +
                            "This event will be dropped: %s".format(
                                Locale.US,
                                event,
                            )
                    },
                )
                // Returning null instead of the replacement gives the caller the same result as a
                // mapper that dropped the event.
                return null
            }
        }
        return mappedEvent
    }
}
