/*
 * Runs one navigation step of the pre-booking flow by selector. Selectors 0, 2 and 3 open a
 * screen, and 1, 4, 5, 6 and every other value just pop one screen.
 */
package app.navigation2

import fi.taksitampere.mobile.R

class PreBookingNavRunnable(
    val host: NavigationHost,
    val selector: Int
) : Runnable {
    @Suppress("DEPRECATION", "UNUSED_VARIABLE")
    override fun run() {
        when (selector) {
            0 -> host.getNavController()?.navigate(R.id.nav_graph_booking_action_search_prebooking_confirmation_pickup_address, null)
            1 -> host.getNavController()?.popBackStack()
            // Moves from pre-booking into ride tracking and shows the driver assignment screen.
            2 -> host.getNavController()?.navigate(R.id.nav_graph_ride_tracking_action_assigning_driver, null)
            3 -> host.getNavController()?.navigate(R.id.nav_graph_booking_action_edit_pre_booking_confirmation, null)
            4 -> host.getNavController()?.popBackStack()
            5 -> host.getNavController()?.popBackStack()
            6 -> host.getNavController()?.popBackStack()
            else -> host.getNavController()?.popBackStack()
        }
    }
}
