package fleetsource

/**
 * The fleet offers source of the offer screen: the fetcher of ride offers for the booking being made.
 */
typealias FleetFetcherImpl = fleets.StandardFleetFetcher
