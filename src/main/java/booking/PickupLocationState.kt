package booking

/**
 * Where the pickup starts, and whether that is the fleet's default point rather than the device's
 * location: the booking screen's first map location (app.booking3.FirstMapLocation).
 */
typealias PickupLocationState = app.booking3.FirstMapLocation
