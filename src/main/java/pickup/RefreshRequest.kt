package pickup

/**
 * The reload request of the pickup sheet (posted when it is recreated), under the name its fragment
 * imports.
 */
typealias RefreshRequest = app.pickup.ReloadResult
