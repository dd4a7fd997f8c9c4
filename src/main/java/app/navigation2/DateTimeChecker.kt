package app.navigation2

/** The date and time pickers under the name the booking coordinator holds them. */
typealias DateTimeChecker = DateTimePicker
