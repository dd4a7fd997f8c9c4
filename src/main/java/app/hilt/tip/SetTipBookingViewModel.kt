/*
 * Adapts the shared SetTipViewModel to a booking's tip sheet by passing its collaborators to the
 * base constructor and supplying a title string and analytics hooks. The saved-tip event is sent
 * from the onBeforeSubmit override, and the viewed-tip event from trackPageView, which the screen
 * calls itself.
 */
package app.hilt.tip

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsJourneyTracker
import app.bindings.SetTipDismissedAction
import app.configuration.ConfigurationRepository
import app.galrevel.GalreVelUseCaseImpl
import app.payment.AmountLimitValidator
import app.tip2.UpdateBookingCurrencyTipUseCaseImpl
import app.tip2.UpdateBookingPercentageTipUseCaseImpl
import app.ui2.getAppString
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ride.events.RideTipSavedEvent
import ride.events.RideTipViewedEvent
import settip.SetTipViewModel
import settip.TipAmountInputFormatter
import settip.TipPercentageInputFormatter

class SetTipBookingViewModel(
    application: Application,
    galreVelUseCase: GalreVelUseCaseImpl,
    updateBookingPercentageTipUseCase: UpdateBookingPercentageTipUseCaseImpl,
    updateBookingCurrencyTipUseCase: UpdateBookingCurrencyTipUseCaseImpl,
    coroutineUtils: TipPercentageInputFormatter,
    densityUtils: TipAmountInputFormatter,
    amountLimitValidator: AmountLimitValidator,
    tracker: AnalyticsJourneyTracker,
    configurationRepository: ConfigurationRepository,
    setTipDismissedAction: SetTipDismissedAction,
) : SetTipViewModel(
    application = application,
    tipRepository = galreVelUseCase,
    currencyTipSubmitter = updateBookingPercentageTipUseCase,
    percentageTipSubmitter = updateBookingCurrencyTipUseCase,
    tipAnalytics = coroutineUtils,
    tipLogger = densityUtils,
    tipValidator = amountLimitValidator,
    configurationRepository = configurationRepository,
    dismissAction = setTipDismissedAction,
) {

    /**
     * The right-hand tracker is the constructor parameter, kept here as a property so the hooks
     * below can reach it after construction.
     */
    val tracker = tracker

    override fun getTitle(): String = getAppString(R.string.tips_in_ride_screen_title)
    override fun getInitialAmount(): String = getAppString(R.string.generic_save)
    /**
     * The launch returns at once, so the event is sent on an IO coroutine without holding up
     * submission, and is cancelled if the view model is cleared first.
     */
    override fun onBeforeSubmit() {
        viewModelScope.launch(Dispatchers.IO) {
            tracker.track(RideTipSavedEvent)
        }
    }

    override fun onSubmitSuccess() {
    }

    override fun onSubmitError() {
    }

    /**
     * Each call launches its own tracking coroutine, so calling it more than once records more
     * than one view.
     */
    fun trackPageView() {
        viewModelScope.launch(Dispatchers.IO) {
            tracker.track(RideTipViewedEvent)
        }
    }
}
