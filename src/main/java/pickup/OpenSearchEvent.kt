package pickup

import app.pickup.PickupNavigationEvent

/**
 * Opens the search part of the pickup sheet: its favourites and recent addresses are loaded.
 */
object OpenSearchEvent : PickupNavigationEvent
