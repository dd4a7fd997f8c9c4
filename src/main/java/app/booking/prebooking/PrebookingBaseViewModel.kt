package app.booking.prebooking

import android.app.Application
import app.analytics.LoadInitialDataEvent
import app.analytics.RefreshFlightsEvent
import app.bindings.GoToTimePickerRef2
import app.bindings.OnFlightInfoUpdatedRef
import app.bindings.OnCaltaRixDismissedRef
import app.booking7.BookingDateUseCaseImpl
import app.configuration.ConfigurationRepository
import app.core.CoroutineUtils
import app.core.ErrorMapper
import app.core.ResourceProvider
import app.caltarix.CaltaRixViewModel2
import app.tracking.AnalyticsCardTracker
import com.belronex.passengerapp.presentation.base.trackAsync

/**
 * Flight tracker view model whose load and refresh actions only send analytics events through the
 * card tracker.
 */
class PrebookingBaseViewModel(
    application: Application,
    configurationRepository: ConfigurationRepository,
    cardTracker: AnalyticsCardTracker,
    dateUseCase: BookingDateUseCaseImpl,
    flightRepository: FlightRepository,
    errorMapper: ErrorMapper,
    coroutineUtils: CoroutineUtils,
    navigation: Navigation,
    resourceProvider: ResourceProvider,
    goToTimePickerRef: GoToTimePickerRef2,
    onFlightInfoUpdatedRef: OnFlightInfoUpdatedRef,
    onCaltaRixDismissedRef: OnCaltaRixDismissedRef
) : CaltaRixViewModel2(
    application = application,
    resourceProvider = resourceProvider,
    errorMapper = errorMapper,
    flightRepository = flightRepository,
    dateUseCase = dateUseCase,
    navigation = navigation,
    coroutineUtils = coroutineUtils,
    configurationRepository = configurationRepository,
    goToTimePickerRef = goToTimePickerRef,
    onFlightInfoUpdatedRef = onFlightInfoUpdatedRef,
    onCaltaRixDismissedRef = onCaltaRixDismissedRef
) {

  private val eventHandler = cardTracker

  override fun loadInitialData() {
    // Loading initial data here only records an analytics event; no data is fetched in this class.
    trackAsync(this, eventHandler, LoadInitialDataEvent)
  }

  /**
   * Saving is a deliberate no-op for this view model.
   */
  override fun onSaveClicked() {

  }

  override fun refreshFlights() {
    // Refresh only tracks the event; flights themselves are not reloaded here.
    trackAsync(this, eventHandler, RefreshFlightsEvent)
  }
}
