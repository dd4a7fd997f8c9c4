/*
 * Coordinator for the prebooking payment authorization prompt. It shows or dismisses screens on
 * the current activity's UI thread and can move from history into a booking's details.
 */
package app.navigation2

import app.activitytracking.ActivityContextProvider
import app.booking.ContentAction
import app.booking.domain.DomainBooking
import app.core.ActivityRoutes
import app.history.HistoryCoordinator
import app.history.HistoryCoordinatorImpl
import app.intent.ActivityFlowNavigator
import app.intent.FlowNavigator
import app.intent.PromptView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PrebookingPaymentAuthorizationCoordinatorImpl(

    private val activityProvider: ActivityContextProvider,
    flowNavigator: ActivityFlowNavigator,
    bookingFlow: HistoryCoordinatorImpl
) : PromptView {

    private val flowNavigator: FlowNavigator = flowNavigator
    private val bookingFlow: HistoryCoordinator = bookingFlow

    override fun dismiss() {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread { activity.showDefault() }
        }
    }

    /**
     * Only a PrebookingPaymentAuthorization action is acted on, and its meta is passed to the
     * activity. A null action, any other action or a missing activity does nothing.
     */
    override suspend fun start(action: ContentAction?) {
        action?.let { actual ->
            when (actual) {
                is ContentAction.PrebookingPaymentAuthorization -> {
                    activityProvider.getCurrentActivity()?.let { activity ->
                        activity.runOnUiThread { activity.paymentAuthorization(actual.meta) }
                    }
                }
                else -> {}
            }
        }
    }

    override fun goToPrebookingDetails(booking: DomainBooking) {

        // Runs on GlobalScope with the main dispatcher, so the sequence is not tied to any
        // screen's lifetime and carries on through the delay even if the caller goes away.
        GlobalScope.launch(Dispatchers.Main) {
            // open history, wait a second, then start the booking flow and show the booking
            flowNavigator.open(ActivityRoutes.historyRoute, null)
            delay(1000)
            bookingFlow.start(null)
            bookingFlow.openBooking(booking)
        }
    }
}
