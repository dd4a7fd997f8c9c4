package pelmetix.custom

import android.app.Application
import config.ConfigurationHelper
import com.belronex.passengerapp.presentation.base.trackAsync
import lg.AnalyticsTracker
import lg.AnalyticsTrackerImpl
import app.booking.navigation.FinalizationFlowOnCreditCardActionsDismissedRef
import wb.TipCancelledEvent
import wb.TipSelectedEvent
import app.payments.card.CreditCardActionsViewModel

/**
 * View model that reports tip selection and cancellation to analytics
 *
 * @param application
 * @param finalizationFlowRef used as parameter for [CreditCardActionsViewModel]
 * @param configurationHelper used as parameter for [CreditCardActionsViewModel]
 * @param eventTracker[AnalyticsTracker] responsible for sending events to analytics
 */
class TipSelectionViewModel(
    application: Application,
    finalizationFlowRef: FinalizationFlowOnCreditCardActionsDismissedRef,
    configurationHelper: ConfigurationHelper,
    eventTracker: AnalyticsTrackerImpl
) : CreditCardActionsViewModel(application, finalizationFlowRef, configurationHelper, eventTracker) {

    /**
     * Narrows the injected AnalyticsTrackerImpl to AnalyticsTracker; the same instance is also
     * passed to the base class.
     */
    private val eventTracker: AnalyticsTracker = eventTracker

    /**
     * Called by CreditCardActionsViewModel on its primary action (a confirmed deletion); it only
     * sends the analytics event.
     */
    override fun onPrimaryClick() {
        trackAsync(eventTracker, TipSelectedEvent)
    }

    /**
     * Called by CreditCardActionsViewModel on its secondary action (the delete tap); it sends only
     * the analytics event.
     */
    override fun onSecondaryClick() {
        trackAsync(eventTracker, TipCancelledEvent)
    }
}
