/*
 * Only navigates forward on PairingCoordinatorImpl's controller: code 0 goes to driver details,
 * code 1 to the payment selector from pairing finalization, and any other code to the pairing
 * destination screen; a null controller does nothing.
 */
package app.navigation2

import fi.taksitampere.mobile.R

class PairingDestinationNavRunnable(private val fragment: PairingCoordinatorImpl, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                fragment.getNavController()?.navigate(R.id.nav_graph_ride_tracking_action_driver_details, null)
            }
            1 -> {
                fragment.getNavController()?.navigate(R.id.nav_graph_booking_pairing_finalization_action_payment_selector, null)
            }
            else -> fragment.getNavController()?.navigate(R.id.nav_graph_pairing_action_pairing_destination, null)
        }
    }
}
