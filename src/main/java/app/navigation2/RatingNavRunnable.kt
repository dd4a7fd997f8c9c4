/*
 * Runnable on findBookingNavController(): code 0 opens the booking-rating action, and any other
 * code opens the play store rating dialog action.
 */
package app.navigation2

import com.belronex.passengerapp.presentation.screens.rating.ElnoViaRatingFragment
import fi.taksitampere.mobile.R

class RatingNavRunnable(private val fragment: ElnoViaCoordinatorImpl, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // Skips when ElnoViaRatingFragment is already showing.
                if (!fragment.isFragmentShowing(ElnoViaRatingFragment::class.java.name)) {
                    fragment.findBookingNavController()
                        ?.navigate(R.id.nav_graph_ride_tracking_action_booking_rating, null)
                }
            }
            else -> {
                // No isFragmentShowing check here, so each run with a nonzero code issues the
                // navigate call.
                fragment.findBookingNavController()
                    ?.navigate(R.id.nav_graph_booking_action_play_store_rating_dialog_fragment, null)
            }
        }
    }
}
