package vehicles

/** Fetches the fleets and their offers for the booking being edited: the fleet fetcher. */
typealias VehicleOfferRepository = fleets.FleetFetcher
