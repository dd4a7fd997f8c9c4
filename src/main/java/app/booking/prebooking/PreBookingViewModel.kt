/*
 * Holds the shared state for a pre-booking screen: loaded booking details, the chosen payment
 * method, the status model built from them, and two call-to-action button models. Subclasses
 * supply the loading and calendar operations. Loading starts when onViewCreated calls requestSave,
 * which runs FetchPreBookingCoroutine on the IO dispatcher and passes its completion to
 * FetchErrorHandler. updateBookingDetails merges bookingDetails with selectedPaymentMethod and
 * posts the formatted result to statusLiveData. LiveData writes here use postValue, so they can be
 * made from IO coroutines.
 */
package app.booking.prebooking

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.domain.DomainBooking
import app.config.ConfigurationRepository
import booking.BookingRepositoryImpl
import app.event.DomainEvent
import app.fare2.DomainFare
import app.format.ZonedDateFormatter
import app.model.PrimaryButtonModel
import fareformat.FareFormatter
import app.result.Result
import app.result.UiState
import app.ui.mapping.toBookingDetails
import app.ui2.getAppString
import bookingdetails.BookingDetailsModel
import com.belronex.passengerapp.presentation.base.BaseViewModel
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base model for handling pre-booking screen actions.
 */
abstract class PreBookingViewModel(
    application: Application,
    @JvmField
    val dispatcherProvider: ZonedDateFormatter,
    @JvmField
    val scopeProvider: ZonedDateFormatter,
    @JvmField
    val fareFormatter: FareFormatter,
    val calendarRepository: BookingRepositoryImpl,
    val configurationRepository: ConfigurationRepository,
    val onClose: () -> Unit,
    val bookingMapper: (DomainEvent) -> UiState,
    val onDismissRequested: suspend () -> Unit
) : BaseViewModel(application) {

    /**
     * Pre-booking loaded details.
     */
    var bookingDetails: DomainBooking? = null

    /**
     * Selected payment method.
     */
    var selectedPaymentMethod: DomainFare? = null

    /**
     * Receives the formatted BookingDetailsModel; it stays empty until updateBookingDetails runs
     * while bookingDetails is non-null.
     */
    val statusLiveData = MutableLiveData<BookingDetailsModel>()

    abstract fun onEditCalendar()
    abstract fun onAddToCalendar()
    /**
     * The booking is nullable inside the Result, so a successful load can still carry no booking.
     */
    abstract suspend fun loadBookingDetails(): Result<DomainBooking?>
    abstract suspend fun loadPaymentDetails(): Result<DomainFare?>
    abstract fun onBookingValidationErrorDialogShown()

    /** Whether the prebooking is loading (the screen shows a progress indicator). */
    val isLoading: LiveData<Boolean> get() = loadingState

    /** Whether the prebooking is loaded: its details and buttons show. */
    val isOpeningRide: LiveData<Boolean> get() = idleState

    /** The screen shows: loads the prebooking. */
    override fun onViewCreated() = requestSave()

    /**
     * Primary button model for first CTA button.
     */
    val primaryButton = MutableLiveData<PrimaryButtonModel>().apply {
        // postValue hands the assignment to the main thread, so value can still be null right
        // after construction. The click action keeps a reference to this view model.
        postValue(
            (
                    PrimaryButtonModel(
                        title = getAppString(R.string.prebook_edit_cta),
                        onClick = EditPrebookingAction(
                            viewModel = this@PreBookingViewModel
                        )
                    )
                    )
        )
    }

    /**
     * Secondary button model for secondary CTA button.
     */
    val secondaryButton = MutableLiveData<PrimaryButtonModel>().apply {
        // Built the same way as primaryButton, with its click going to AddToCalendarAction.
        postValue(
            (
                    PrimaryButtonModel(
                        title = getAppString(R.string.add_calendar_button_title),
                        onClick = AddToCalendarAction(
                            receiver = this@PreBookingViewModel
                        )
                    )
                    )
        )
    }

    /**
     * Posts the loaded booking details with the selected payment method applied.
     */
    suspend fun updateBookingDetails() {
        // If bookingDetails is null, nothing is posted. Otherwise the copy's fare is replaced by
        // selectedPaymentMethod, even when that is null, and the currency symbol is fetched again
        // on each call.
        bookingDetails?.copy(fare = selectedPaymentMethod)?.let { details ->
            statusLiveData.postValue(
                toBookingDetails(
                    getApplication(),
                    details,
                    dispatcherProvider,
                    scopeProvider,
                    fareFormatter,
                    configurationRepository.fetchCurrencySymbol()
                )
            )
        }
    }

    /**
     * Final, so subclasses change dismissal only through the onDismissRequested lambda. That
     * lambda runs on IO and is cancelled if the view model is cleared.
     */
    final override fun requestDismiss() {
        viewModelScope.launch(
            context = Dispatchers.IO
        ) {
            onDismissRequested()
        }
    }

    /**
     * Runs [FetchPreBookingCoroutine] on the IO dispatcher and hands its completion to [FetchErrorHandler].
     */
    fun requestSave() {
        // Runs synchronously before the launch, so the visibility change comes before any result
        // from the fetch.
        updateVisibility(2)
        // FetchErrorHandler runs once the job ends, whether it ends normally, by exception or by
        // cancellation. It receives the cause, or null on normal completion.
        viewModelScope.launch(
            context = Dispatchers.IO,
            block = FetchPreBookingCoroutine(
                viewModel = this
            )
        ).invokeOnCompletion(
            FetchErrorHandler(
                viewModel = this
            )
        )
    }
}
