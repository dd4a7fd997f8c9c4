package app.history.prebook

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.booking.domain.DomainBooking
import app.booking.prebooking.BasePreBookingViewModel
import app.config.ConfigurationRepository
import app.event.DomainEvent
import app.fare2.DomainFare
import app.format.ZonedDateFormatter
import app.model.ToolbarModel
import app.result.Result
import app.result.UiState
import app.ui.components.ActionButton
import app.ui2.getAppString
import booking.BookingRepositoryImpl
import bookings.GetBookingUseCase
import fareformat.FareFormatter
import fi.taksitampere.mobile.R

/**
 * The history's prebooking details screen (SelriTecDetailsScreen): the planned ride read by its id
 * (GET v1/bookings/{id}) and shown with its own fare. The edit and add-to-calendar buttons, the
 * mapping and the load come from [BasePreBookingViewModel].
 */
class PrebookDetailsViewModel(
    application: Application,
    dateFormatter: ZonedDateFormatter,
    timeFormatter: ZonedDateFormatter,
    fareFormatter: FareFormatter,
    bookingRepository: BookingRepositoryImpl,
    configurationRepository: ConfigurationRepository,
    onEdit: () -> Unit,
    addToCalendar: (DomainEvent) -> UiState,
    onDismiss: suspend () -> Unit,
    private val getBookingUseCase: GetBookingUseCase,
) : BasePreBookingViewModel(
    application,
    dateFormatter,
    timeFormatter,
    fareFormatter,
    bookingRepository,
    configurationRepository,
    onEdit,
    addToCalendar,
    onDismiss,
) {
    /** The planned ride's id, from the screen's navigation arguments; set before [initialize]. */
    var bookingId: String? = null

    /** The toolbar: the prebooking title, with a back arrow that closes the screen. */
    val state = MutableLiveData<ToolbarModel>()

    /** Shows the toolbar and loads the ride named by [bookingId]. */
    fun initialize() {
        state.postValue(
            ToolbarModel(
                title = getAppString(R.string.prebook_screen_title),
                toolbarNavigationIconModel = ActionButton(icon = R.drawable.ic_arrow_left, onClick = ::requestDismiss),
            )
        )
        onViewCreated()
    }

    override suspend fun loadBookingDetails(): Result<DomainBooking?> = getBookingUseCase.execute(bookingId)

    /** No offer is confirmed on this screen: the ride's own fare is shown. */
    override suspend fun loadPaymentDetails(): Result<DomainFare?> = Result.Success(bookingDetails?.fare)

    override fun onEditCalendar() = Unit

    override fun onAddToCalendar() = Unit

    override fun onBookingValidationErrorDialogShown() = Unit
}
