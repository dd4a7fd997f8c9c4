/*
 * Runs one step of the prebooking edit flow on the history nav host, chosen by index. Indexes 0,
 * 2, 3 and 4 go up one screen, and 1 opens the pickup address search. Any other index, such as the
 * 5 that showRideDetails posts, opens the date sheet.
 */
package app.history

import android.os.Bundle

import fi.taksitampere.mobile.R

class PrebookingEditStepRunnable(
    private val coordinator: HistoryCoordinatorImpl,
    private val index: Int
) : Runnable {

    override fun run() {
        when (index) {
            0 -> {
                val nav = coordinator.getNavController()
                nav?.navigateUp()
            }
            1 -> {
                val nav = coordinator.getNavController()
                nav?.navigate(
                    R.id.nav_graph_history_action_search_edit_prebooking_pickup_address,
                    null as Bundle?
                )
            }
            2 -> {
                val nav = coordinator.getNavController()
                nav?.navigateUp()
            }
            // onPreBookingUpdateSucceeded posts this index when the session's booking is still
            // upcoming, so the saved edit goes back one screen.
            3 -> {
                val nav = coordinator.getNavController()
                nav?.navigateUp()
            }
            4 -> {
                val nav = coordinator.getNavController()
                nav?.navigateUp()
            }
            else -> {
                val nav = coordinator.getNavController()
                nav?.navigate(
                    R.id.nav_graph_history_action_history_edit_prebooking_date,
                    null as Bundle?
                )
            }
        }
    }
}
