package vehicles

/** The standard fleet fetcher the edit screen is built with. */
typealias DefaultVehicleOfferRepository = fleets.StandardFleetFetcher
