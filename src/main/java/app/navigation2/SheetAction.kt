package app.navigation2

/**
 * The booking coordinator's prebooking and assignment steps ([PreBookingNavRunnable]: pickup search,
 * assigning driver, edit prebooking; others go back).
 */
class SheetAction(host: NavigationHost, selector: Int) :
    NavigationStep(PreBookingNavRunnable(host, selector), "SheetAction $selector")
