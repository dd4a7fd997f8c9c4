/*
 * Opens a booking-specific screen on the controller from findBookingNavController(), passing
 * bookingId in a Bundle under the "bookingId" key; code 0 opens the post-trip tip action, and any
 * other code opens the custom cancellation reason action.
 */
package app.navigation2

import android.os.Bundle
import androidx.core.os.bundleOf
import com.belronex.passengerapp.presentation.screens.dalleLorTrip.DalleLorTripFragment
import fi.taksitampere.mobile.R

class DalleLorTripNavRunnable(
    private val fragment: ElnoViaCoordinatorImpl,
    private val bookingId: String,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // Code 0 navigates only when isFragmentShowing returns false for
                // DalleLorTripFragment's class name, and a null controller skips the call.
                if (!fragment.isFragmentShowing(DalleLorTripFragment::class.java.name)) {
                    val arguments: Bundle = bundleOf("bookingId" to bookingId)
                    fragment.findBookingNavController()
                        ?.navigate(R.id.nav_graph_ride_tracking_action_tip_post_trip, arguments)
                }
            }
            else -> {
                val arguments: Bundle = bundleOf("bookingId" to bookingId)
                fragment.findBookingNavController()
                    ?.navigate(R.id.nav_graph_assigning_driver_action_custom_cancellation_reason, arguments)
            }
        }
    }
}
