package format

/**
 * The date and time pickers' text formatter: the app's zoned-date formatter under the name the
 * pickers' view models use.
 */
typealias DateTextFormatter = app.format.ZonedDateFormatter
