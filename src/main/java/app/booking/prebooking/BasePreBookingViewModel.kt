package app.booking.prebooking

/** The base of the prebooking confirmation's view model, under the name its subclasses import. */
typealias BasePreBookingViewModel = PreBookingViewModel
