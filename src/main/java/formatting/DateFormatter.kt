package formatting

import app.format.ZonedDateFormatter
import java.time.ZonedDateTime

/**
 * Formats a zoned date and time as display text; [format] and [formatDate] give the same text.
 */
interface DateFormatter : ZonedDateFormatter {
    fun format(date: ZonedDateTime): String = formatDate(date)

    companion object {
        /** A DateFormatter that formats as [formatter] does (e.g. app.format.DateTimeTextFormatter). */
        fun of(formatter: ZonedDateFormatter): DateFormatter = object : DateFormatter, ZonedDateFormatter by formatter {}
    }
}
