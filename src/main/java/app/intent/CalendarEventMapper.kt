package app.intent

/** The calendar event launcher under the name the booking coordinator holds it. */
typealias CalendarEventMapper = CalendarEventLauncher
