package app.navigation2

/**
 * The holder of the booking graph's NavController that the delivery flow's runnables
 * (BookingConfirmationRunnable, ElnoViaNavigationRunnable) navigate with: the delivery coordinator
 * ([PlaceDeliveryCoordinatorImpl.getNavHostController]).
 */
typealias NavigationFragment = PlaceDeliveryCoordinatorImpl
