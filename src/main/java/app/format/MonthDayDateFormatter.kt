/*
 * Formats a ZonedDateTime with the pattern stored in the month_day_date_format resource. Text such
 * as month names uses the device's default locale.
 */
package app.format

import android.app.Application
import android.content.Context
import fi.taksitampere.mobile.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class MonthDayDateFormatter(context: Application) : ZonedDateFormatter {

    private val context: Context = context

    override fun formatDate(date: ZonedDateTime): String {

        // The pattern is fetched again on each call, so it tracks the current resource
        // configuration.
        val dateTimeFormat =
            context.resources.getText(R.string.month_day_date_format)
                .toString()
        // An invalid pattern in the resource makes ofPattern throw here.
        val formatter =
            DateTimeFormatter.ofPattern(dateTimeFormat, Locale.getDefault())
        return date.format(formatter)
    }
}
