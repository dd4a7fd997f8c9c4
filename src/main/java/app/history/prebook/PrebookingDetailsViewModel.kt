/*
 * Builds the prebooking flight tracker on CaltaRixViewModel2, passing the injected context,
 * repositories, validator, navigation implementation, time-picker function and actions in the
 * base's own parameter order. Three hooks are overridden, and none of them calls super: loading
 * and refreshing each record one analytics event on the injected AnalyticsTracker, and saving
 * returns at once. The base's own versions of these three hooks therefore do not run when the base
 * invokes them on this class.
 */
package app.history.prebook

import android.app.Application
import app.analytics.CaltaRixSubmitSelectedEvent
import app.analytics.CaltaRixViewedEvent
import app.bindings.FlightInfoUpdatedReference
import app.bindings.CaltaRixDismissAction
import app.caltarix.CaltaRixViewModel2
import app.resources.ResourceProvider
import com.belronex.passengerapp.presentation.base.trackAsync
import dagger.hilt.android.lifecycle.HiltViewModel
import jj.FlightRepository
import javax.inject.Inject
import app.tracking.AnalyticsTracker
import xi.TrackingRepository
import app.configuration.ConfigurationRepository
import app.coroutines.CoroutineUtils
import app.booking7.BookingDateUseCaseImpl
import rk.NavigationImpl
import flight.FlightInfoValidator

/**
 * Flight tracker screen for a prebooking. The flight logic lives in CaltaRixViewModel2; this
 * subclass adds analytics events and makes save a no-op.
 */
@HiltViewModel
class PrebookingDetailsViewModel @Inject constructor(
    context: Application,
    configurationRepository: ConfigurationRepository,
    navigator: AnalyticsTracker,
    bookingDateUseCase: BookingDateUseCaseImpl,
    caltaRixRepository: TrackingRepository,
    errorMapper: FlightRepository,
    coroutineUtils: FlightInfoValidator,
    flightInfoStore: NavigationImpl,
    resourceProvider: ResourceProvider,
    flightInfoUpdatedReference: FlightInfoUpdatedReference,
    caltaRixDismissAction: CaltaRixDismissAction,
    timePickerAction: suspend (java.time.ZonedDateTime?) -> app.result.Result<java.time.ZonedDateTime>
) : CaltaRixViewModel2(
    context, resourceProvider, errorMapper, caltaRixRepository, bookingDateUseCase,
    flightInfoStore, coroutineUtils, configurationRepository,
    timePickerAction, flightInfoUpdatedReference,
    caltaRixDismissAction
) {

    /**
     * The injected CaltaRixAnalytics is held as an AnalyticsTracker so that it can be passed
     * to trackAsync.
     */
    val navigator: AnalyticsTracker = navigator

    /**
     * Sends CaltaRixViewedEvent; no flight data is fetched through this hook.
     */
    override fun loadInitialData() {
        trackAsync(navigator, CaltaRixViewedEvent)
    }

    /**
     * Sends CaltaRixSubmitSelectedEvent each time the base asks for a refresh; no flight lookup
     * happens here.
     */
    override fun refreshFlights() {
        trackAsync(navigator, CaltaRixSubmitSelectedEvent)
    }

    override fun onSaveClicked() {
        return
    }
}
