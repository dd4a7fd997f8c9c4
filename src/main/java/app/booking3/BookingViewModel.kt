package app.booking3

/**
 * The booking screen's view model under the name this package's extension functions use: the one
 * class that carries its state and logic (booking.BookingViewModel).
 */
typealias BookingViewModel = booking.BookingViewModel
