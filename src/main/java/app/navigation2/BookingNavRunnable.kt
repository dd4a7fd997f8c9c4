/*
 * Maps an integer action code to one navigation step on PairingCoordinatorImpl's nav controller:
 * codes 1 and 2 navigate forward, every other code pops the back stack, and a null controller
 * makes run do nothing.
 */
package app.navigation2

import fi.taksitampere.mobile.R

class BookingNavRunnable(private val fragment: PairingCoordinatorImpl, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                fragment.getNavController()?.popBackStack()
            }

            1 -> {
                fragment.getNavController()?.navigate(R.id.nav_graph_ride_tracking_action_pending_ride_tracking, null)
            }

            2 -> {
                fragment.getNavController()?.navigate(R.id.nav_graph_pairing_action_pairing_info_selection, null)
            }

            else -> {
                fragment.getNavController()?.popBackStack()
            }
        }
    }
}
