package app.navigation2

/**
 * The booking coordinator's sheet navigation steps ([BookingNavRunnable2]: payment authorization
 * confirmation, destination search, offer screen from the address search, coupons, custom fields, date
 * selection; others go back).
 */
class NavigationAction(host: NavigationHost, selector: Int) :
    NavigationStep(BookingNavRunnable2(host, selector), "NavigationAction $selector")
