package flightcheck

/** The address airport checker the edit screen is built with. */
typealias DefaultFlightInfoChecker = app.address2.AddressAirportCheckerImpl
