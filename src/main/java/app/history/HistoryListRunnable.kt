/*
 * Pops the history nav host's back stack, chosen by index. Indexes 0 and 1 drop one screen, and
 * any other index pops back to the history list while keeping the list itself.
 */
package app.history

import fi.taksitampere.mobile.R

class HistoryListRunnable(
    private val coordinator: HistoryCoordinatorImpl,
    private val index: Int
) : Runnable {

    override fun run() {
        when (index) {
            0 -> {
                val controller = coordinator.getNavController()
                controller?.popBackStack()
            }
            1 -> {
                val controller = coordinator.getNavController()
                controller?.popBackStack()
            }
            else -> {
                val controller = coordinator.getNavController()
                controller?.popBackStack(R.id.nav_graph_history_list, false)
            }
        }
    }
}
