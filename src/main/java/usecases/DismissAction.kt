package usecases

import app.activitytracking.ActivityContextProvider
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import fi.taksitampere.mobile.R

/**
 * Dismisses what the booking screen's sheet shows on top of the pickup: goes back to the pickup
 * sheet, the start of the booking graph. Nothing happens when the booking screen is not in front.
 */
class DismissAction(
    private val activityProvider: ActivityContextProvider,
) : () -> Unit {
    override fun invoke() {
        val activity = activityProvider.currentActivity as? BookingActivity ?: return
        // Posted to the main thread: callers may run on a background dispatcher.
        activity.runOnUiThread {
            activity.navController().popBackStack(R.id.nav_graph_booking_pickup_address, false)
        }
    }
}
