package flightmodel

/** A booking's flight details, as the booking holds them. */
typealias DomainFlightInfo = flight.FlightInfo
