package fleet

/**
 * The fleet offers of a route under the name the offer screen holds them by.
 */
typealias DomainFleetResponse = app.booking.domain.FleetListModel
