/*
 * Pops the ride-tracking back stack or opens driver details, chosen by an integer step.
 */
package app.navigation2

import fi.taksitampere.mobile.R

// Runs the navigation action picked by [step] on the host's nav controller
class ElnoViaNavigationRunnable(
    val fragment: NavigationFragment,
    val step: Int
) : Runnable {
    override fun run() {
        when (step) {
            0 -> {
                fragment.getNavHostController()?.popBackStack()
            }
            1 -> {
                fragment.getNavHostController()?.popBackStack()
            }
            // Only step 2 navigates; 0, 1 and every other value pop one entry, and nothing happens
            // when the host has no controller.
            2 -> {
                fragment.getNavHostController()?.navigate(
                    R.id.nav_graph_ride_tracking_action_driver_details, null
                )
            }
            else -> {
                fragment.getNavHostController()?.popBackStack()
            }
        }
    }
}
