/*
 * Supplies the pre-booking confirmation screen with the current booking and its fare by overriding
 * the base view model's two suspend loaders, and records analytics events for calendar,
 * validation-dialog and address interactions. The base class gets the formatters, booking and
 * configuration repositories and navigation actions. This subclass keeps only the current-booking
 * source, the fare repository and the tracker, each narrowed from its concrete constructor type to
 * an interface. Every handler in the class only sends a fixed event through trackAsync.
 */
package app.actions

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerImpl
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.error.AppError
import app.bindings.AddToCalendarEmAction
import app.bindings.BookingConfirmationDismissedAction
import app.bindings.GoToEditPrebookingAction
import app.booking.domain.DomainBooking
import app.fare2.DomainFare
import app.booking.prebooking.BasePreBookingViewModel
import app.currentbooking.CurrentBookingSource
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.fare.FareRepository
import app.fare.FareRepositoryImpl
import app.model.ConfigurationRepository
import app.result.Result
import app.format.ZonedDateFormatter
import extensions.getAppString
import booking.BookingRepositoryImpl
import bookingstatus.BookingStatus2
import com.belronex.passengerapp.presentation.base.trackAsync
import fareformat.FareFormatter
import events.AddToCalendarClickedEvent
import events.AddressClickedEvent
import events.BookingValidationErrorDialogShownEvent
import events.EditCalendarClickedEvent
import fi.taksitampere.mobile.R

/**
 * View model for the pre-booking confirmation screen.
 */
class PrebookingConfirmationViewModel(
    application: Application,
    dateFormatter: ZonedDateFormatter,
    timeFormatter: ZonedDateFormatter,
    fareFormatter: FareFormatter,
    bookingRepository: BookingRepositoryImpl,
    goToEditPrebookingAction: GoToEditPrebookingAction,
    addToCalendarAction: AddToCalendarEmAction,
    bookingConfirmationDismissedAction: BookingConfirmationDismissedAction,
    currentBookingSource: FetchCurrentInMemoryBookingUseCaseImpl,
    fareRepository: FareRepositoryImpl,
    eventHandler: AnalyticsTrackerImpl,
    configurationRepository: ConfigurationRepository,
) :
    BasePreBookingViewModel(
        application,
        dateFormatter,
        timeFormatter,
        fareFormatter,
        bookingRepository,
        configurationRepository,
        goToEditPrebookingAction,
        addToCalendarAction,
        bookingConfirmationDismissedAction,
    ) {

    /**
     * The constructor parameters are concrete implementations, but these fields keep only their
     * interface types, so the rest of the class uses just the interface members.
     */
    private val currentBookingSource: CurrentBookingSource = currentBookingSource
    private val fareRepository: FareRepository = fareRepository
    private val eventHandler: AnalyticsTracker = eventHandler

    /**
     * postValue hands the value to the main thread later, so reading title.value right after
     * construction can still give null until that post is processed.
     */
    val title = MutableLiveData<String>().also { it.postValue(getAppString(R.string.prebook_screen_title)) }

    /**
     * Succeeds only when the fetched status is a PlacedBooking. Any other status, or a null
     * result, fails the `is` check and becomes an Error with a fixed message.
     */
    override suspend fun loadBookingDetails(): Result<DomainBooking?> {
        val booking = currentBookingSource.fetchCurrentBooking()
        return if (booking is BookingStatus2.PlacedBooking) {
            Result.Success(booking.domainBooking)
        } else {
            Result.Error(AppError("Current booking not found."))
        }
    }

    /**
     * The fare repository's Result is returned as is, so its success or error passes straight to
     * the base class.
     */
    override suspend fun loadPaymentDetails(): Result<DomainFare?> = fareRepository.fetchFare()

    /**
     * These overrides do nothing but send their event; trackAsync runs the tracking off the
     * caller's path.
     */
    override fun onEditCalendar() { trackAsync(eventHandler, EditCalendarClickedEvent) }
    override fun onAddToCalendar() { trackAsync(eventHandler, AddToCalendarClickedEvent) }
    override fun onBookingValidationErrorDialogShown() { trackAsync(eventHandler, BookingValidationErrorDialogShownEvent) }

    /**
     * Not an override, so it must be called directly by whatever handles address taps; it only
     * records AddressClickedEvent.
     */
    fun onAddressClicked() {
        trackAsync(eventHandler, AddressClickedEvent)
    }
}
