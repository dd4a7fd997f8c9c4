/*
 * Flight details sheet view model built on CaltaRixViewModel2, whose constructor parameters are
 * passed through under the base's own names. loadInitialData and refreshFlights each send one
 * analytics event through the AnalyticsCardTracker with trackAsync. onSaveClicked does nothing,
 * and requestDismiss calls the onCloseClick callback. The companion create assembles every
 * collaborator from the booking repository, the activity provider, the coordinator and the edit
 * view model, so callers only pass app-level objects.
 */
package app.booking.prebooking

import android.app.Application
import app.analytics.LoadInitialDataEvent
import app.analytics.RefreshFlightsEvent
import app.bindings.GoToTimePickerRef2
import app.bindings.OnFlightInfoUpdatedRef
import app.bindings.OnCaltaRixDismissedRef
import app.booking7.BookingDateUseCaseImpl
import configuration.ConfigurationRepository
import flight.FlightInfoValidator
import xi.TrackingRepository
import resources.ResourceProvider
import app.caltarix.CaltaRixViewModel2
import jj.FlightRepository
import rk.NavigationImpl
import app.tracking.AnalyticsCardTracker
import com.belronex.passengerapp.presentation.base.trackAsync

class PrebookingBaseViewModel(
    application: Application,
    configurationRepository: ConfigurationRepository,
    cardTracker: AnalyticsCardTracker,
    dateUseCase: BookingDateUseCaseImpl,
    flightRepository: FlightRepository,
    errorMapper: TrackingRepository,
    coroutineUtils: FlightInfoValidator,
    navigation: NavigationImpl,
    resourceProvider: ResourceProvider,
    goToTimePickerRef: GoToTimePickerRef2,
    onFlightInfoUpdatedRef: OnFlightInfoUpdatedRef,
    onCaltaRixDismissedRef: OnCaltaRixDismissedRef
) : CaltaRixViewModel2(
    application = application,
    preferences = resourceProvider,
    trackingRepository = errorMapper,
    flightRepository = flightRepository,
    analytics = dateUseCase,
    navigation = navigation,
    validator = coroutineUtils,
    configurationRepository = configurationRepository,
    fetchFlight = goToTimePickerRef,
    onSearchClick = onFlightInfoUpdatedRef,
    onCloseClick = onCaltaRixDismissedRef
) {

  /**
   * Held under its own name so both tracking overrides below send through this tracker.
   */
  private val eventHandler = cardTracker

  override fun loadInitialData() {
    trackAsync(this, eventHandler, LoadInitialDataEvent)
  }

  override fun onSaveClicked() {

  }

  override fun refreshFlights() {
    trackAsync(this, eventHandler, RefreshFlightsEvent)
  }

  /** Closing from the toolbar, after a send or a skip: the sheet's close callback. */
  override fun requestDismiss() = onCloseClick()

  companion object {
    /**
     * The edit-prebooking screen's flight details sheet (prebook8c): the flight of the prebooking in memory,
     * the arrival time picked on the current screen; once sent, [editViewModel] reads the prebooking again.
     */
    @JvmStatic
    fun create(
        application: Application,
        bookingRepository: bookingrepository.BookingRepositoryImpl,
        activityProvider: app.activitytracking.ActivityContextProvider,
        tracker: AnalyticsCardTracker,
        configurationRepository: ConfigurationRepository,
        coordinator: app.navigation2.PlaceBookingCoordinatorImpl,
        editViewModel: EditPrebookingViewModel,
    ): PrebookingBaseViewModel {
      // A single in-memory booking use case is shared by the date use case, TrackingRepository and
      // NavigationImpl, so all three read the same current booking.
      val currentBooking = app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl(bookingRepository)
      // Arguments are positional in constructor order. The date use case fills dateUseCase, which
      // the base receives as analytics. The arrival time picker becomes fetchFlight,
      // OnFlightInfoUpdatedRef wraps the edit view model as onSearchClick, and
      // OnCaltaRixDismissedRef wraps the coordinator as onCloseClick.
      return PrebookingBaseViewModel(
          application, configurationRepository, tracker, BookingDateUseCaseImpl(currentBooking), FlightRepository(),
          TrackingRepository(currentBooking), FlightInfoValidator(), NavigationImpl(currentBooking, bookingRepository),
          ResourceProvider(application), app.caltarix.CaltaRixViewModels.arrivalTimePicker(activityProvider),
          OnFlightInfoUpdatedRef(editViewModel), OnCaltaRixDismissedRef(coordinator))
    }
  }
}
