package pickup

/**
 * Loads the booking screen's state again when the pickup sheet asks for it, under the name its
 * fragment imports.
 */
typealias RefreshEventObserver = app.pickup.RefreshResultObserver
