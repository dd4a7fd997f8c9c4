/*
 * Runnable for the booking flow: code 0 navigates to the notification-permission dialog action,
 * and any other code pops back to the pickup-address destination, keeping it on top because
 * inclusive is false.
 */
package app.navigation2

import fi.taksitampere.mobile.R

class BookingPickupNavRunnable(private val fragment: ElnoViaCoordinatorImpl, private val action: Int) :
    Runnable {
    override fun run() {
        when (action) {
            0 -> {
                fragment.findBookingNavController()
                    ?.navigate(R.id.nav_graph_booking_action_notification_permission_dialog_fragment, null)
            }
            else -> fragment.findBookingNavController()?.popBackStack(R.id.nav_graph_booking_pickup_address, false)
        }
    }
}
