package pickup

/**
 * Refreshes the booking when the pickup sheet asks for it, under the name its fragment imports.
 */
typealias RefreshEventObserver = app.pickup.ResultRefreshObserver
