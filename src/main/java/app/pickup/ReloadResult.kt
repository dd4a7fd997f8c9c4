package app.pickup

/**
 * Asks the booking screen to load its booking state again (a retry after an error).
 */
object ReloadResult
