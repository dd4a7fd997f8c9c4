package app.pickup

/**
 * A navigation step the pickup view model asks its sheet to take.
 */
interface PickupNavigationEvent
