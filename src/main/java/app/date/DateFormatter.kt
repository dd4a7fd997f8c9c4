package app.date

/**
 * formatting.DateFormatter under the name this package's callers import.
 */
typealias DateFormatter = formatting.DateFormatter
