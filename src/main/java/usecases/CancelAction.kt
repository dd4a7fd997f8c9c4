package usecases

import app.activitytracking.ActivityContextProvider
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

/**
 * The booking screen's back step: leaves the current sheet for the one before it in the booking
 * graph. Nothing happens when the booking screen is not in front.
 */
class CancelAction(
    private val activityProvider: ActivityContextProvider,
) : () -> Unit {
    override fun invoke() {
        val activity = activityProvider.currentActivity as? BookingActivity ?: return
        activity.runOnUiThread { activity.navController().popBackStack() }
    }
}
