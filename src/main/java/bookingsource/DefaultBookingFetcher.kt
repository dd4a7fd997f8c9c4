package bookingsource

/**
 * The ride tracking base takes its booking fetcher under this name; any [BookingFetcher] will do
 * (the session one is [SessionBookingFetcher]).
 */
typealias DefaultBookingFetcher = BookingFetcher
