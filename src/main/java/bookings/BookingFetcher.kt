package bookings

/**
 * The source of the current booking's offer, under the name the vehicle list's view model takes
 * it by.
 */
typealias BookingFetcher = currentoffer.CurrentOfferRepositoryImpl
