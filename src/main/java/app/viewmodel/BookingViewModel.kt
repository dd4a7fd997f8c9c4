/*
 * Extends the credit card actions view model so that the primary and secondary clicks each record
 * their own analytics event through trackAsync. The tracker goes to the base class and is also
 * kept here, typed as AnalyticsTracker, for these two calls.
 */
package viewmodel

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerImpl
import android.app.Application
import app.booking.navigation.DeliveryFlowOnCreditCardActionsDismissedRef
import app.payments.card.CreditCardActionsViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import configuration.ConfigurationHelper
import events.CreditCardActionsPrimaryClickedEvent
import events.CreditCardActionsSecondaryClickedEvent

class BookingViewModel(
    application: Application,
    flow: DeliveryFlowOnCreditCardActionsDismissedRef,
    confHelper: ConfigurationHelper,
    eventHandler: AnalyticsTrackerImpl,
) : CreditCardActionsViewModel(application, flow, confHelper, eventHandler) {

    private val eventHandler: AnalyticsTracker = eventHandler

    override fun onPrimaryClick() {
        trackAsync(eventHandler, CreditCardActionsPrimaryClickedEvent)
    }

    override fun onSecondaryClick() {
        trackAsync(eventHandler, CreditCardActionsSecondaryClickedEvent)
    }
}
