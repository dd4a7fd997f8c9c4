package eta

/**
 * The estimated minutes until a car reaches the pickup (app.booking.DomainEta).
 */
typealias EtaEstimate = app.booking.DomainEta
