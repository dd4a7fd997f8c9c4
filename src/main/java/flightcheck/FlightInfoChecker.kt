package flightcheck

/** Tells whether an address is an airport (flight details apply): the address airport checker. */
typealias FlightInfoChecker = app.address2.AddressAirportChecker
