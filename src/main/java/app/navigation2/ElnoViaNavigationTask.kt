/*
 * Runnable that performs one booking navigation step, chosen by an integer code, through the
 * owner's booking nav controller; a null controller skips the step.
 */
package app.navigation2

import android.os.Bundle
import com.belronex.passengerapp.presentation.screens.booking.elnovia.pending.PendingElnoViaFragment
import fi.taksitampere.mobile.R

class ElnoViaNavigationTask(private val owner: ElnoViaCoordinatorImpl, private val action: Int) : Runnable {
    override fun run() {
        // Code 0 opens the tip screen, 1 the offer screen, 2 pending ride tracking unless it is
        // already on top, and any other value the call screen.
        when (action) {
            0 -> {
                owner.findBookingNavController()?.navigate(
                    R.id.nav_graph_ride_tracking_action_booking_tip,
                    null
                )
            }
            1 -> {
                // Popping with inclusive false keeps the pickup address, so the offer opens
                // directly on top of it.
                owner.findBookingNavController()?.popBackStack(R.id.nav_graph_booking_pickup_address, false)
                owner.findBookingNavController()?.navigate(R.id.nav_graph_booking_action_offer, Bundle())
            }
            2 -> {
                if (!owner.isFragmentShowing(PendingElnoViaFragment::class.java.name)) {
                    owner.findBookingNavController()
                        ?.navigate(R.id.nav_graph_ride_tracking_action_pending_ride_tracking, null)
                }
            }
            else -> {
                owner.findBookingNavController()?.navigate(R.id.nav_graph_ride_tracking_action_call, null)
            }
        }
    }
}
