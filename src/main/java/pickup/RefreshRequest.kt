package pickup

/**
 * The refresh request of the pickup sheet, under the name its fragment imports.
 */
typealias RefreshRequest = app.pickup.RefreshResult
