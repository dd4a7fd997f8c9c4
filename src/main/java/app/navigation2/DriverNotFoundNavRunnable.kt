/*
 * Runnable for the driver-not-found screen: code 1 pops one entry, code 0 opens the
 * driver-not-found action, and any other code pops back to the driver-details destination, leaving
 * it on top since inclusive is false.
 */
package app.navigation2

import com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment
import fi.taksitampere.mobile.R

class DriverNotFoundNavRunnable(private val fragment: ElnoViaCoordinatorImpl, private val action: Int) :
    Runnable {
    override fun run() {
        when (action) {
            1 -> {
                fragment.findBookingNavController()?.popBackStack()
            }
            0 -> {
                // Navigates only if isFragmentShowing does not report DriverNotFoundFragment by
                // class name.
                if (!fragment.isFragmentShowing(DriverNotFoundFragment::class.java.name)) {
                    fragment.findBookingNavController()
                        ?.navigate(R.id.nav_graph_ride_tracking_action_driver_not_found, null)
                }
            }
            else -> fragment.findBookingNavController()?.popBackStack(R.id.nav_graph_ride_tracking_driver_details, false)
        }
    }
}
