package pelmetix.base

import android.app.Application
import com.belronex.passengerapp.presentation.base.FlowViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import ij.AuthRepository
import lg.AnalyticsTracker
import lg.FlowAnalyticsTracker
import app.booking.navigation.StartFlowStartRef
import xb.TipSummaryViewedEvent

/**
 * View model that reports the tip summary view to analytics
 *
 * @param application
 * @param authRepository used as parameter for [FlowViewModel]
 * @param startFlowRef used as parameter for [FlowViewModel]
 * @param eventTracker[AnalyticsTracker] responsible for sending events to analytics
 */
class TipSummaryViewModel(
    application: Application,
    authRepository: AuthRepository,
    startFlowRef: StartFlowStartRef,
    eventTracker: FlowAnalyticsTracker
) : FlowViewModel(application, authRepository, startFlowRef) {

    /**
     * Narrows the injected FlowAnalyticsTracker to the AnalyticsTracker type that trackAsync is
     * called with.
     */
    private val eventTracker: AnalyticsTracker = eventTracker

    /**
     * Reports the summary view only once the base flow has finished loading its data, so an
     * abandoned load sends no event.
     */
    override fun onDataLoaded() {
        trackAsync(eventTracker, TipSummaryViewedEvent)
    }
}
