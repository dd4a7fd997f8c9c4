/*
 * Loads booking history page by page into two parallel lists, raw bookings and display cells, and
 * publishes the cells through itemsLiveData. Subclasses supply uiState and prepareItems.
 * fetchHistory derives the page number from how many cells are already held, rewrites address
 * text, appends to both lists and stores hasMorePages. On success or failure it then calls
 * onFetchFinished on the main thread. Each cell's tap handler finds its booking by id and passes
 * it to one of four constructor callbacks, chosen by the booking's progress, lock, finish and
 * payment-authorization state.
 */
package rq

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.format.ZonedDateFormatter as TimeFormatter
import app.booking.BookingsResult
import com.belronex.passengerapp.presentation.base.BaseViewModel
import bookings.BookingsFetcher
import app.history2.HistoryUpcomingBookingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.booking.domain.BookingStatus2
import app.booking.domain.DomainBooking
import app.booking.domain.isBookingFinished
import app.booking.domain.isInProgress
import app.booking.domain.isLocked
import configuration.ConfigurationRepository
import app.model.AddressInfoCellModel
import app.model.EmptyModel
import app.format.DefaultPriceFormatter
import app.format.DefaultTitleCaser
import app.format.PriceFormatter
import app.format.TitleCaser
import app.format.ZonedDateFormatter

abstract class HistoryListPageViewModel(
    application: Application,
    private val historyRepository: BookingsFetcher,
    priceFormatter: DefaultPriceFormatter,
    addressFormatter: DefaultTitleCaser,
    private val dateFormatter: ZonedDateFormatter,
    timeFormatter: TimeFormatter,
    private val currencyCodeProvider: ConfigurationRepository,
    private val onBookingSelected: (DomainBooking) -> Unit,
    private val onBookingDetailsRequested: (DomainBooking) -> Unit,
    private val bookingSelectionAction: suspend (DomainBooking) -> Unit,
    private val onRebookRequested: () -> Unit
) : BaseViewModel(application) {

    companion object {
        /**
         * Page size used to turn the current cell count into a page index: 100 cells request page
         * 2, and so do 120.
         */
        private const val ITEMS_PER_PAGE = 50
    }

    /**
     * Constructor parameters are stored under their interface types; TimeFormatter is an import
     * alias of ZonedDateFormatter, so timeFormatter and dateFormatter share a type.
     */
    private val priceFormatter: PriceFormatter = priceFormatter
    private val addressFormatter: TitleCaser = addressFormatter
    private val timeFormatter: ZonedDateFormatter = timeFormatter

    abstract val uiState: MutableLiveData<EmptyModel>
    var loadingJob: Job? = null
    /**
     * Stays empty until the init coroutine returns, so a fetch that finishes first formats prices
     * with an empty code.
     */
    private var currencyCode = ""
    /**
     * Assigned by the owner and posted to the main dispatcher after every fetch, whether it
     * succeeds or fails.
     */
    var onFetchFinished: (() -> Unit)? = null
    /**
     * Copied from the last successful result and left unchanged by a failure.
     */
    var hasMorePages = false

    /**
     * Only appended to, in the same order as bookings, so the index handed to a cell callback
     * points into this list.
     */
    val items = mutableListOf<AddressInfoCellModel>()
    val bookings = mutableListOf<DomainBooking>()
    val itemsLiveData = MutableLiveData<List<AddressInfoCellModel>>()

    abstract fun prepareItems()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            currencyCode = currencyCodeProvider.getCurrencyCode()
        }
    }

    suspend fun fetchHistory() {
        when (val result = historyRepository.fetchBookings(items.size / ITEMS_PER_PAGE)) {
            is BookingsResult.Success -> {
                // Visibility 3 is chosen only when this page is empty and nothing was loaded
                // before; a later empty page keeps 0.
                if (result.bookings.isEmpty() && bookings.isEmpty()) {
                    updateVisibility(3)
                } else {
                    updateVisibility(0)
                }

                // Descriptions are rewritten in place before storing, so bookings and the cells
                // below both hold title-cased text.
                result.bookings.forEach { item ->
                    item.pickup?.description = addressFormatter.formatText(item.pickup?.description)
                    item.destination?.description =
                        addressFormatter.formatText(item.destination?.description)
                }

                bookings.addAll(result.bookings)

                // date uses timeFormatter and time uses dateFormatter. Pickup is hidden for locked
                // bookings, and the price label is empty when the booking is in progress or the
                // total is missing or 0.0. Payment authorization is flagged only inside
                // HistoryUpcomingBookingsViewModel.
                result.bookings.forEach { booking ->
                    items.add(
                        AddressInfoCellModel(
                            id = booking.bookingId,
                            date = booking.pickupDate?.let { date -> timeFormatter.formatDate(date) }.orEmpty(),
                            time = booking.pickupDate?.let { date -> this.dateFormatter.formatDate(date) }.orEmpty(),
                            pickup = if (isLocked(booking)) null else booking.pickup?.description.orEmpty(),
                            destination = booking.destination?.description,
                            vias = booking
                                .vias
                                ?.mapNotNull { it.description }
                                ?.filter { it.isNotEmpty() }
                                .orEmpty(),
                            isInProgress = isInProgress(booking),
                            label = if (isInProgress(booking)) "" else booking.pricing?.totalPrice
                                ?.takeIf { it != 0.0 }
                                ?.let { booking.pricing }
                                ?.totalPrice
                                ?.let { totalPrice -> priceFormatter.formatPrice(totalPrice, currencyCode) }
                                .orEmpty(),
                            status = booking.status ?: BookingStatus2.UNKNOWN,
                            scheduleType = booking.scheduleType,
                            requiresPaymentAuthorization = booking.requiresPaymentAuthorization == true
                                    && this is HistoryUpcomingBookingsViewModel,
                            onItemSelected = { index ->
                                this.prepareItems()
                                items[index].id?.let { itemId ->
                                    bookings
                                        .firstOrNull { it.bookingId == itemId }
                                        .let { selectedBooking ->
                                            if (selectedBooking != null) {
                                                // The tap calls prepareItems, maps index to id, then
                                                // takes the first booking with that id. A missing id
                                                // or no match does nothing. All callbacks below run
                                                // on an IO thread.
                                                viewModelScope.launch(Dispatchers.IO) {
                                                    if (isInProgress(selectedBooking)) {
                                                        // bookingSelectionAction is suspending, so it runs
                                                        // in a further IO coroutine.
                                                        viewModelScope.launch(Dispatchers.IO) {
                                                            bookingSelectionAction(selectedBooking)
                                                        }
                                                    } else if (!isLocked(selectedBooking)) {
                                                        // An unlocked booking with no pickup date, or one
                                                        // already finished, triggers no callback.
                                                        if (selectedBooking.pickupDate != null &&
                                                            !isBookingFinished(selectedBooking)
                                                        ) {
                                                            if (selectedBooking.requiresPaymentAuthorization == true) {
                                                                onRebookRequested()
                                                            } else {
                                                                onBookingDetailsRequested(
                                                                    selectedBooking
                                                                )
                                                            }
                                                        }
                                                    } else {
                                                        // Locked bookings that are not in progress go to
                                                        // onBookingSelected.
                                                        onBookingSelected(selectedBooking)
                                                    }
                                                }
                                            }
                                        }
                                }
                            }
                        )
                    )
                }

                // A snapshot is posted so observers never see later appends; postValue allows
                // calling from a background thread.
                itemsLiveData.postValue(items.toList())
                hasMorePages = result.hasMorePages

                viewModelScope.launch(Dispatchers.Main) {
                    onFetchFinished?.invoke()
                }
            }

            is BookingsResult.Failure -> {
                // A failure leaves items, bookings and hasMorePages as they were, so the same page
                // is requested again next time.
                updateVisibility(1)

                viewModelScope.launch(Dispatchers.Main) {
                    onFetchFinished?.invoke()
                }
            }
        }
    }
}
