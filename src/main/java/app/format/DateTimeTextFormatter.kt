/*
 * Formats a ZonedDateTime with the date-and-time pattern from the
 * generic_dateTime_format_with_time resource. Month and day names follow the device's default
 * locale.
 */
package app.format

import android.app.Application
import android.content.Context
import fi.taksitampere.mobile.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class DateTimeTextFormatter(context: Application) : ZonedDateFormatter {

    private val context: Context = context

    override fun formatDate(date: ZonedDateTime): String {

        // The pattern is read from resources on every call rather than cached.
        val dateTimeFormat =
            context.resources.getText(R.string.generic_dateTime_format_with_time)
                .toString()
        // ofPattern throws IllegalArgumentException if the resource text is not a valid pattern.
        val formatter =
            DateTimeFormatter.ofPattern(dateTimeFormat, Locale.getDefault())
        return date.format(formatter)
    }
}
