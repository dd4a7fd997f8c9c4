/*
 * Runs a prebooking edit step on the history nav host, chosen by index. Indexes 0 and 1 go up one
 * screen, 2 opens the prebooking edit screen, and any other index opens the cancellation reasons.
 */
package app.history

import android.os.Bundle

import fi.taksitampere.mobile.R

class PrebookingEditRunnable(
    private val coordinator: HistoryCoordinatorImpl,
    private val index: Int
) : Runnable {

    /**
     * Nothing happens when getNavController returns null, as it does when there is no current
     * activity.
     */
    override fun run() {
        when (index) {
            0 -> {
                val controller = coordinator.getNavController()
                controller?.navigateUp()
            }
            1 -> {
                val controller = coordinator.getNavController()
                controller?.navigateUp()
            }
            2 -> {
                val controller = coordinator.getNavController()
                controller?.navigate(
                    R.id.nav_graph_history_action_history_edit_prebooking,
                    null as Bundle?
                )
            }
            else -> {
                val controller = coordinator.getNavController()
                controller?.navigate(
                    R.id.nav_graph_history_action_history_confirmation_cancellation_reasons,
                    null as Bundle?
                )
            }
        }
    }
}
