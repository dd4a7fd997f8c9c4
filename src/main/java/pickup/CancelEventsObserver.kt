package pickup

/**
 * Follows the booking screen's cancel events (the pickup pin was tapped): the pickup field takes the
 * focus again and the booking is refreshed, under the name the pickup fragment imports.
 */
typealias CancelEventsObserver = app.pickup.ModeChangedObserver
