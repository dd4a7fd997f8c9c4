package pricing

/** The fare fetcher the edit screen is built with. */
typealias DefaultPricingRepository = fare.FareFetcher
