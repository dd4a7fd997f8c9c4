package app.pickup

/**
 * Asks the booking screen to refresh the booking shown under the pickup sheet.
 */
object RefreshResult
