package formatters

/**
 * formatting.DateFormatter under the name this package's callers import.
 */
typealias DateFormatter = formatting.DateFormatter
