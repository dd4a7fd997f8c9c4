package app.currentbooking

/**
 * The current booking source under the name the offer savers import; it is
 * FetchCurrentInMemoryBookingUseCaseImpl.
 */
typealias DefaultCurrentBookingSource = FetchCurrentInMemoryBookingUseCaseImpl
