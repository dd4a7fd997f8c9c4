package app.navigation2

/**
 * The booking coordinator's steps that carry a booking id ([BookingRatingRunnable]): 0 rates the
 * ride, 1 opens the via address search of a prebooking.
 */
class IdAction(id: String?, host: NavigationHost, selector: Int) :
    NavigationStep(BookingRatingRunnable(id, host, selector), "IdAction $selector")
