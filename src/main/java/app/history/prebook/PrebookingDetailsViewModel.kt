package app.history.prebook

import android.app.Application
import app.analytics.CaltaRixSubmitSelectedEvent
import app.analytics.CaltaRixViewedEvent
import app.bindings.FlightInfoUpdatedReference
import app.bindings.CaltaRixDismissAction
import app.bindings.TimePickerReference
import app.caltarix.CaltaRixViewModel2
import app.resources.ResourceProvider
import com.belronex.passengerapp.presentation.base.trackAsync
import dagger.hilt.android.lifecycle.HiltViewModel
import app.errors.ErrorMapper
import javax.inject.Inject
import app.tracking.AnalyticsTracker
import app.tracking.CaltaRixAnalytics
import app.configuration.ConfigurationRepository
import app.coroutines.CoroutineUtils
import app.booking7.BookingDateUseCaseImpl
import app.flights.CaltaRixRepository
import app.flightinfo.FlightInfoStore

/**
 * Flight tracker screen for a prebooking. The flight logic lives in CaltaRixViewModel2; this
 * subclass adds analytics events and makes save a no-op.
 */
@HiltViewModel
class PrebookingDetailsViewModel @Inject constructor(
    context: Application,
    configurationRepository: ConfigurationRepository,
    navigator: CaltaRixAnalytics,
    bookingDateUseCase: BookingDateUseCaseImpl,
    caltaRixRepository: CaltaRixRepository,
    errorMapper: ErrorMapper,
    coroutineUtils: CoroutineUtils,
    flightInfoStore: FlightInfoStore,
    resourceProvider: ResourceProvider,
    flightInfoUpdatedReference: FlightInfoUpdatedReference,
    caltaRixDismissAction: CaltaRixDismissAction,
    timePickerAction: TimePickerReference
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
     * There is no super call, so this override only logs the viewed event and runs none of the
     * base behaviour.
     */
    override fun loadInitialData() {
        trackAsync(navigator, CaltaRixViewedEvent)
    }

    /**
     * As with loadInitialData, there is no super call: this only logs the submit event.
     */
    override fun refreshFlights() {
        trackAsync(navigator, CaltaRixSubmitSelectedEvent)
    }

    /**
     * Save does nothing here, so a click on it changes no state and logs no event.
     */
    override fun onSaveClicked() {
        return
    }
}
