/*
 * Runs a history navigation step chosen by index. Index 1, which showPickupEdit posts, opens the
 * flight tracker sheet, while 0 and any other index go up one screen.
 */
package app.history

import android.os.Bundle

import fi.taksitampere.mobile.R

class ReturnToHistoryRunnable(
    private val coordinator: HistoryCoordinatorImpl,
    private val index: Int
) : Runnable {

    /**
     * A null nav controller, as when no activity is current, turns the step into a no-op.
     */
    override fun run() {
        when (index) {
            0 -> {
                val controller = coordinator.getNavController()
                controller?.navigateUp()
            }
            1 -> {
                val controller = coordinator.getNavController()
                controller?.navigate(
                    R.id.nav_graph_history_action_history_edit_prebooking_flight_tracker,
                    null as Bundle?
                )
            }
            else -> {
                val controller = coordinator.getNavController()
                controller?.navigateUp()
            }
        }
    }
}
