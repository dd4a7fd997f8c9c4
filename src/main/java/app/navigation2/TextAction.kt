package app.navigation2

/**
 * The booking coordinator's steps that carry one text ([FleetOffersRunnable]): (host, bookingId)
 * opens the custom cancellation reason of a booking, (fleetId, host) the fleet's vehicle list.
 */
class TextAction private constructor(step: FleetOffersRunnable, name: String) : NavigationStep(step, name) {
    constructor(host: NavigationHost, bookingId: String?) :
        this(FleetOffersRunnable(host, bookingId.orEmpty()), "TextAction cancellation reason")

    constructor(fleetId: String, host: NavigationHost) : this(FleetOffersRunnable(fleetId, host), "TextAction offers")
}
