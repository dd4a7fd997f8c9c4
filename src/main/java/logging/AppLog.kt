package logging


import com.belronex.core.logger.GraylogLogger

/**
 * To log:
 * 1. Add logcat entry
 * 2. Optionally send to the remote sink with context
 * 3. Send to graylog
 */
class AppLog {
    /**
     * Shared logging entry point; every call stamps the current device time into the context
     * first.
     */
    companion object AppLogCalls {
        private val state = LoggerState(
            logcatSink = LogcatSink(),
            graylogSink = RemoteLogSink(),
        )

        /**
         * Error goes to logcat, optionally to the remote sink, and always to Graylog.
         */
        fun error(
            tag: String?,
            message: String,
            throwable: Throwable? = null,
            remote: Boolean = false,
        ) {
            state.refreshTimestamp()
            // Logcat receives no context; only remote outputs carry it.
            state.logcatSink.wtf(tag, message, throwable, null)
            // Remote sink sending is opt-in per call; defaults to off.
            if (remote) {
                state.graylogSink.wtf(tag, message, throwable, state.context)
            }
            // Graylog gets only the throwable's message, not its stack trace.
            GraylogLogger.log(tag, message, throwable?.message, GraylogLevel.ERROR, state.context)
        }

        fun warn(
            tag: String?,
            message: String,
            throwable: Throwable? = null,
            remote: Boolean = false,
        ) {
            state.refreshTimestamp()
            state.logcatSink.warn(tag, message, throwable, null)
            if (remote) {
                state.graylogSink.warn(tag, message, throwable, state.context)
            }
            GraylogLogger.log(tag, message, throwable?.message, GraylogLevel.WARNING, state.context)
        }

        fun debug(
            tag: String?,
            message: String,
            throwable: Throwable? = null,
            remote: Boolean = false,
        ) {
            state.refreshTimestamp()
            state.logcatSink.debug(tag, message, throwable, null)
            if (remote) {
                state.graylogSink.debug(tag, message, throwable, state.context)
            }
            GraylogLogger.log(tag, message, throwable?.message, GraylogLevel.DEBUG, state.context)
        }

        /**
         * Info goes to logcat, optionally to the remote sink, and always to Graylog.
         */
        fun info(
            tag: String?,
            message: String,
            throwable: Throwable? = null,
            remote: Boolean = false,
        ) {
            state.refreshTimestamp()
            state.logcatSink.info(tag, message, throwable, null)
            if (remote) {
                state.graylogSink.info(tag, message, throwable, state.context)
            }
            GraylogLogger.log(tag, message, throwable?.message, GraylogLevel.INFORMATIONAL, state.context)
        }

        /**
         * Replaces the whole context through a transform, so callers change fields via copy
         * without losing the others.
         */
        fun updateContext(update: (LoggingContext) -> LoggingContext) {
            state.context = update(state.context)
        }

        /** The short forms some callers use: i, d, w, e (report = send remote) and errorOpt. */
        fun i(tag: String?, message: String, throwable: Throwable? = null) = info(tag, message, throwable)

        fun d(tag: String?, message: String, throwable: Throwable? = null) = debug(tag, message, throwable)

        fun w(tag: String?, message: String, throwable: Throwable? = null) = warn(tag, message, throwable)

        fun e(tag: String?, message: String, throwable: Throwable? = null, report: Boolean = false) =
            error(tag, message, throwable, report)

        /** An error that goes to the remote sink only when [remote] is set. */
        fun errorOpt(tag: String?, message: String, remote: Boolean = false) = error(tag, message, remote = remote)

        /** Debug line under the named-argument form some callers use. */
        fun logd(tag: String?, message: String, throwable: Throwable? = null, remote: Boolean = false) =
            debug(tag, message, throwable, remote)

        /** Error line under the named-argument form some callers use. */
        fun loge(tag: String?, message: String, throwable: Throwable? = null, remote: Boolean = false) =
            error(tag, message, throwable, remote)
    }
}
