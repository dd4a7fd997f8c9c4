/*
 * Maps an integer step to one booking-flow move on the host's nav controller: opening the flight
 * tracker, rating dialog, notes or edit flight tracker, or popping one entry. Nothing happens when
 * the host has no controller.
 */
package app.navigation2

import fi.taksitampere.mobile.R

// Runs the navigation action picked by [step] on the host's nav controller
class BookingNavigationRunnable(
    val fragment: NavigationHost,
    val step: Int
) : Runnable {
    override fun run() {
        // Steps 3 and 4 pop one entry, as does any value outside 0 to 5; for example step 6 or -1
        // just goes back.
        when (step) {
            0 -> {
                fragment.getNavHostController()?.navigate(
                    R.id.nav_graph_booking_action_flight_tracker, null
                )
            }
            1 -> {
                fragment.getNavHostController()?.navigate(
                    R.id.nav_graph_booking_action_play_store_rating_dialog_fragment, null
                )
            }
            2 -> {
                fragment.getNavHostController()?.navigate(
                    R.id.nav_graph_booking_action_notes, null
                )
            }
            3 -> {
                fragment.getNavHostController()?.popBackStack()
            }
            4 -> {
                fragment.getNavHostController()?.popBackStack()
            }
            5 -> {
                fragment.getNavHostController()?.navigate(
                    R.id.nav_graph_booking_action_edit_pre_booking_confirmation_flight_tracker, null
                )
            }
            else -> {
                fragment.getNavHostController()?.popBackStack()
            }
        }
    }
}
