package app.caltarix

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import resources.ResourceProvider

/** A flight's arrival time as the flight details show it: the date and time in the device's locale. */
internal fun ResourceProvider.formatDateTime(time: ZonedDateTime): String =
    time.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT).withLocale(Locale.getDefault()))
