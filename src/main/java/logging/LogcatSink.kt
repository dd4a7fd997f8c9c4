/*
 * Implements LogSink by passing each level straight to the matching android.util.Log call, with
 * tag, message and throwable unchanged.
 */
package logging

import android.util.Log

/**
 * Writes log entries to logcat; the context is not printed.
 */
class LogcatSink : LogSink {
    override fun debug(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?) {
        Log.d(tag, message, throwable)
    }

    override fun info(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?) {
        Log.i(tag, message, throwable)
    }

    override fun warn(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?) {
        Log.w(tag, message, throwable)
    }

    /**
     * wtf entries are written with Log.e, so they appear at error priority rather than going
     * through Log.wtf.
     */
    override fun wtf(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?) {
        Log.e(tag, message, throwable)
    }
}
