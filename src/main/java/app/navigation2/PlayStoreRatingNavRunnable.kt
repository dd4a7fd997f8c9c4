/*
 * Code 0 pops one entry and then opens ActivityRoutes.addCardRoute through navigatorHelper; any
 * other code pops back to the pickup-address destination, keeping it.
 */
package app.navigation2

import app.core.ActivityRoutes
import fi.taksitampere.mobile.R

class PlayStoreRatingNavRunnable(private val fragment: PairingCoordinatorImpl, private val action: Int) :
    Runnable {
    override fun run() {
        when (action) {
            0 -> {
                fragment.getNavController()?.popBackStack()
                // Runs whether or not getNavController() returned null, since only the pop is
                // guarded by the null check.
                val route = ActivityRoutes.addCardRoute
                fragment.navigatorHelper.open(route, null)
            }
            else -> fragment.getNavController()?.popBackStack(R.id.nav_graph_booking_pickup_address, false)
        }
    }
}
