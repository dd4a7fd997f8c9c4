package dates

import java.time.DateTimeException
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeParseException
import java.util.Date

/**
 * Reads the times of a journey (booking creation, pickup, flight arrival) from the backend's
 * ISO-8601 text.
 */
object JourneyScope {

    /**
     * A time with an offset is read as the instant it names. A local time without an offset is
     * read in the given timezone, or in UTC when none is given. Null or unreadable text gives null.
     */
    fun parseDate(text: String?, timezoneId: String?): Date? {
        if (text.isNullOrBlank()) return null
        return try {
            Date.from(OffsetDateTime.parse(text).toInstant())
        } catch (e: DateTimeParseException) {
            try {
                val zone = ZoneId.of(timezoneId ?: "UTC")
                Date.from(LocalDateTime.parse(text).atZone(zone).toInstant())
            } catch (e: DateTimeException) {
                null
            }
        }
    }
}
