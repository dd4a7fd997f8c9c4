/*
 * Runs one navigation step on the history nav host, chosen by index. Indexes 0, 1 and 2 go up one
 * screen, and any other index opens the edit screen's destination address search.
 */
package app.history

import android.os.Bundle

import fi.taksitampere.mobile.R

class DestinationSearchRunnable(
    private val coordinator: HistoryCoordinatorImpl,
    private val index: Int
) : Runnable {

    /**
     * If getNavController finds no activity or nav host, it returns null and the step does
     * nothing.
     */
    override fun run() {
        when (index) {
            0 -> {
                val nav = coordinator.getNavController()
                nav?.navigateUp()
            }
            1 -> {
                val nav = coordinator.getNavController()
                nav?.navigateUp()
            }
            2 -> {
                val nav = coordinator.getNavController()
                nav?.navigateUp()
            }
            else -> {
                val nav = coordinator.getNavController()
                nav?.navigate(
                    R.id.nav_graph_history_action_search_edit_prebooking_destination_address,
                    null as Bundle?
                )
            }
        }
    }
}
