package app.date

/**
 * The driver-not-found screen's max-date source (its only user takes it as a [MaxDateProvider]):
 * the pre-booking window's end.
 */
typealias DateFormatter = PreBookingMaxDateProvider
