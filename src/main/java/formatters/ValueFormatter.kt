package formatters

/** A formatter of a ride's date or time, under the name the ride's details take it by. */
typealias ValueFormatter = app.format.ZonedDateFormatter
