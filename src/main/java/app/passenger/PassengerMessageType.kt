package app.passenger

/**
 * How a passenger message is shown, under the name the pickup sheet imports.
 */
typealias PassengerMessageType = app.nordalia.DomainPassengerMessageType
