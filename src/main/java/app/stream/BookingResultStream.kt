package app.stream

import app.booking.BookingResult

/** The booking just requested, as the booking coordinator waits for it before leaving the offer screen. */
typealias BookingResultStream = ResultStream<BookingResult>
