package app.booking.domain

/**
 * What fares are asked for after the offers arrive: the fleets and their offers.
 */
typealias DomainFareRequest = FleetListModel
