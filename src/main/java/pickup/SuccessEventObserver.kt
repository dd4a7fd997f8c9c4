package pickup

/**
 * Moves the booking screen on once the route is chosen, under the name the pickup fragment imports.
 */
typealias SuccessEventObserver = app.pickup.SuccessResultObserver
