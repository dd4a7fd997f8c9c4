package app.booking.domain

/**
 * The fleet offers of a route under the name the fleet result mapper takes them by.
 */
typealias DomainFleet = FleetListModel
