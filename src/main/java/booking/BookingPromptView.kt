package booking

import app.activitytracking.ActivityContextProvider
import app.booking.ContentAction
import app.booking.domain.DomainBooking
import app.core.ActivityRoutes
import app.intent.ActivityFlowNavigator
import app.intent.PromptView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.FlowNavigator

/**
 * The booking screen's prompts about a booking made ahead: an event (such as the payment
 * authorization of a prebooking) opens the booking flow with it as the flow's navigation params,
 * and dismiss closes the screen in front. A flow that is not available is only logged.
 */
class BookingPromptView(
    private val activityProvider: ActivityContextProvider,
    activityFlowNavigator: ActivityFlowNavigator,
) : PromptView {
    private val flowNavigator = FlowNavigator(activityFlowNavigator)

    override suspend fun onEvent(event: ContentAction) {
        withContext(Dispatchers.Main) {
            flowNavigator.launchFlow(ActivityRoutes.bookingAltRoute, event)
        }
    }

    override fun dismiss() {
        activityProvider.currentActivity?.let { activity -> activity.runOnUiThread { activity.finish() } }
    }

    /** Asks the passenger to authorize the payment of the booking; null for a booking without id. */
    override fun showPrompt(content: DomainBooking): Unit? = content.bookingId?.let { bookingId ->
        flowNavigator.launchFlow(ActivityRoutes.bookingAltRoute, ContentAction.PrebookingPaymentAuthorization(bookingId))
    }
}
