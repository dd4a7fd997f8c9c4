/*
 * Runs one navigation step of the cancellation flow, chosen by selector. Selectors 0, 1 and 3 all
 * pop one screen.
 */
package app.navigation2

import app.activitytracking.getCurrentActivity
import fi.taksitampere.mobile.R

class CancellationNavRunnable(
    val host: NavigationHost,
    val selector: Int
) : Runnable {
    @Suppress("DEPRECATION", "UNUSED_VARIABLE")
    override fun run() {
        when (selector) {
            0 -> host.getNavController()?.popBackStack()
            1 -> host.getNavController()?.popBackStack()
            2 -> host.getNavController()?.navigate(R.id.nav_graph_prebooking_confirmation_action_cancellation_reasons, null)
            3 -> host.getNavController()?.popBackStack()
            // Uses the current activity's back handling rather than the nav controller. Without a
            // current activity, nothing happens.
            4 -> host.activityHolder.getCurrentActivity()?.onBackPressed()
            else -> host.getNavController()?.navigate(R.id.nav_graph_ride_tracking_action_pending_ride_tracking, null)
        }
    }
}
