package formatters

/** The date formatter the edit screen is built with (e.g. `DateFormatter.of(DateTimeTextFormatter(app))`). */
typealias DefaultDateFormatter = formatting.DateFormatter
