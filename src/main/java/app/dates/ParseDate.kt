package app.dates

import dates.JourneyScope
import java.util.Date

/** The date of an ISO-8601 text as the backend sends it (see JourneyScope.parseDate); null if unreadable. */
fun parseDate(text: String?, timezoneId: String?): Date? = JourneyScope.parseDate(text, timezoneId)
