package app.navigation2

/**
 * The booking coordinator's dialog steps ([BookingNavigationRunnable]: flight details, store rating
 * prompt, notes, edit-prebooking flight details; other selectors close the current one).
 */
class DialogAction(host: NavigationHost, selector: Int) :
    NavigationStep(BookingNavigationRunnable(host, selector), "DialogAction $selector")
