package app.passenger

/**
 * A message to the passenger shown in the pickup sheet's banner, under the name the sheet imports.
 */
typealias PassengerMessage = app.nordalia.DomainPassengerMessage
