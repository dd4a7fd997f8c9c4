/*
 * Runnable for ride-tracking states on findBookingNavController(): code 0 opens the
 * assigning-driver action, code 1 pops one entry, and any other code opens driver details.
 */
package app.navigation2

import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment
import fi.taksitampere.mobile.R

class ElnoViaNavRunnable(private val fragment: ElnoViaCoordinatorImpl, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                fragment.findBookingNavController()
                    ?.navigate(R.id.nav_graph_ride_tracking_action_assigning_driver, null)
            }

            1 -> {
                fragment.findBookingNavController()?.popBackStack()
            }

            else -> {
                // Every code other than 0 and 1 lands here; navigation happens only when
                // isFragmentShowing returns false for DriverDetailsFragment, and a null controller
                // skips it.
                if (!fragment.isFragmentShowing(DriverDetailsFragment::class.java.name)) {
                    fragment.findBookingNavController()
                        ?.navigate(R.id.nav_graph_ride_tracking_action_driver_details, null)
                }
            }
        }
    }
}
