package app.history.prebook

import app.bindings.CaltaRixDismissAction
import app.bindings.FlightInfoUpdatedReference
import app.booking7.BookingDateUseCaseImpl
import app.caltarix.CaltaRixViewModels
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.di4.SingletonComponent
import app.history.HistoryCoordinatorImpl
import app.resources.ResourceProvider
import flight.FlightInfoValidator
import jj.FlightRepository
import rk.NavigationImpl
import xi.TrackingRepository

/**
 * The history edit screen's flight details sheet, built as the booking flow's edit screen builds its own
 * (PrebookingBaseViewModel.create): the flight of the prebooking in memory, the arrival time picked on
 * the current screen; once sent the edit screen ([edit]) hears of it; closes through the history
 * coordinator.
 */
object HistoryEditFlightSheet {

    @JvmStatic
    fun create(s: SingletonComponent, coordinator: HistoryCoordinatorImpl, edit: PrebookingActionsViewModel): PrebookingDetailsViewModel {
        val application = s.application
        val bookingRepository = s.bookingRepositoryProvider.get()
        val currentBooking = FetchCurrentInMemoryBookingUseCaseImpl(bookingRepository)
        return PrebookingDetailsViewModel(
            application, s.configRepositoryProvider.get(), s.flowAnalyticsTrackerProvider.get(),
            BookingDateUseCaseImpl(currentBooking), TrackingRepository(currentBooking), FlightRepository(),
            FlightInfoValidator(), NavigationImpl(currentBooking, bookingRepository), ResourceProvider(application),
            FlightInfoUpdatedReference(edit), CaltaRixDismissAction(coordinator),
            CaltaRixViewModels.arrivalTimePicker(s.activityLifecycleTrackerProvider.get()),
        )
    }
}
