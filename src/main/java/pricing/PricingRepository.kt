package pricing

/** Fetches the fare of the booking being edited: the fare fetcher. */
typealias PricingRepository = fare.FareFetcher
