package maxdate

/** The latest bookable date, under the name the date picker's view model reads it by. */
typealias MaxDateRepository = app.date.MaxDateProvider
