package maxdate

/** The pre-booking window's end as the date sheets take it (the max date of their pickers). */
typealias DateFormatter = app.date.PreBookingMaxDateProvider
