package app.navigation2

/**
 * The host the booking coordinator's navigation runnables navigate from: the coordinator itself,
 * which finds the booking graph's NavController in the current activity.
 */
typealias NavigationHost = PlaceBookingCoordinatorImpl
