/*
 * Sends log lines to Datadog through one lazily built logger. Each level method first syncs the
 * logger's user and booking attributes with the given context. It then logs "tag: message" with
 * the context's fields as per-call attributes, so those ids appear both on the logger and on the
 * line.
 */
package logging

import android.util.Log
import com.datadog.android.Datadog
import com.datadog.android.log.Logger
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration

class RemoteLogSink() : LogSink {
    /**
     * Built on first use. It enables Datadog Logs, sets debug verbosity and attaches fixed
     * channel, id and version attributes, which stay on every later line.
     */
    private val logger by lazy {
        Logs.enable(LogsConfiguration.Builder().build())
        Datadog.setVerbosity(Log.DEBUG)
        Logger.Builder()
            .setNetworkInfoEnabled(false)
            .setLogcatLogsEnabled(false)
            .setBundleWithTraceEnabled(false)
            .setBundleWithRumEnabled(false)
            .build()
            .apply {
                addAttribute("human-readable-id", "example-fleet")
                addAttribute("booking-channel-id", "YOUR_BOOKING_CHANNEL_ID")
                addAttribute("product-version-name", "4.7.5")
            }
    }

    /**
     * Attributes persist on the shared logger, so a missing id must be removed, or the previous
     * caller's value would carry into this line. A null context clears both ids.
     */
    private fun applyContext(context: LoggingContext?) {
        if (context?.latestActiveBookingId != null) {
            logger.addAttribute("latest-active-booking-id", context.latestActiveBookingId)
        } else {
            logger.removeAttribute("latest-active-booking-id")
        }
        if (context?.userId != null) {
            logger.addAttribute("user-id", context.userId)
        } else {
            logger.removeAttribute("user-id")
        }
    }

    override fun debug(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?) {
        applyContext(context)
        logger.d("$tag: $message", throwable, context?.toAttributes() ?: emptyMap())
    }

    override fun info(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?) {
        applyContext(context)
        logger.i("$tag: $message", throwable, context?.toAttributes() ?: emptyMap())
    }

    override fun warn(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?) {
        applyContext(context)
        logger.w("$tag: $message", throwable, context?.toAttributes() ?: emptyMap())
    }

    override fun wtf(tag: String?, message: String, throwable: Throwable?, context: LoggingContext?) {
        applyContext(context)
        logger.e("$tag: $message", throwable, context?.toAttributes() ?: emptyMap())
    }
}
