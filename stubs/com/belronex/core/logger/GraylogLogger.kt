// Stand-in for the maker's Graylog logging library, which can't be had here: instead of sending
// each entry to a Graylog server it writes the entry, in GELF's fields, to logcat under "Graylog".
package com.belronex.core.logger

import android.util.Log
import logging.GraylogLevel
import logging.LoggingContext

object GraylogLogger {
    fun log(tag: String?, message: String, fullMessage: String?, level: GraylogLevel, context: LoggingContext) {
        val fields = listOfNotNull(
            "level=${level.syslogLevel}",
            "short_message=$tag: $message",
            fullMessage?.let { "full_message=$it" },
            "_booking_channel_id=${context.bookingChannelId}",
            context.userId?.let { "_user_id=$it" },
            context.latestActiveBookingId?.let { "_latest_active_booking_id=$it" },
            context.deviceTime?.let { "_device_time=$it" },
        )
        Log.v("Graylog", fields.joinToString(" "))
    }
}
