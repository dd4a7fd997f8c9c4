package dateformat

/** Formats a flight's arrival time: the app's date formatter. */
typealias FlightDateFormatter = formatting.DateFormatter
