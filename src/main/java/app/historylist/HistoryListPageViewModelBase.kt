package app.historylist

import android.app.Application
import app.booking.domain.DomainBooking
import app.format.ContextPriceFormatter
import app.format.MonthDayDateFormatter
import app.format.DateTimeTextFormatter
import app.format.TitleCaser
import bookings.BookingsFetcher
import configuration.ConfigurationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import resources.ResourceProvider
import rq.HistoryListPageViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * One page (tab) of the history list: the rides [bookingRepository] reads, page by page
 * (rq.HistoryListPageViewModel), with the page's ways out: a finished ride opens its details ([goToDetails]), a
 * prebooking its prebooking details ([goToPrebookingDetails]), a ride under way its tracking ([goToTracking], a
 * suspending reference), a prebooking that needs its payment authorized the rebook ([endRide]). [pageHelper] (the
 * page's coroutine launcher or date formatter) is not used: pages launch in their own scope and format with the
 * app's date formatters.
 */
abstract class HistoryListPageViewModelBase(
    application: Application,
    bookingRepository: BookingsFetcher,
    priceFormatter: ContextPriceFormatter,
    titleCaser: TitleCaser,
    @Suppress("UNUSED_PARAMETER") pageHelper: Any,
    @Suppress("UNUSED_PARAMETER") resourceProvider: ResourceProvider,
    configurationRepository: ConfigurationRepository,
    goToDetails: (DomainBooking) -> Unit,
    goToPrebookingDetails: (DomainBooking) -> Unit,
    goToTracking: Any,
    endRide: () -> Unit,
) : HistoryListPageViewModel(
    application,
    bookingRepository,
    priceFormatter,
    titleCaser,
    DateTimeTextFormatter(application),
    MonthDayDateFormatter(application),
    configurationRepository,
    goToDetails,
    goToPrebookingDetails,
    trackingOf(goToTracking),
    endRide,
) {
    /** Nothing to prepare before a chosen ride is looked up: the rows and bookings are kept in step as they load. */
    override fun prepareItems() = Unit

    /** Reloads the page (the tab is shown again). */
    open fun refresh() = Unit

    /** The tab is shown (again, e.g. back from a ride's edit or cancellation): it reloads ([refresh]) (histedit9). */
    override fun onShown() = refresh()

    /** Records that a ride of this page was chosen. */
    abstract fun trackOnItemSelected()

    /** Reads the page's next page of rides. */
    suspend fun fetchHistorySuspend() = fetchHistory()

    /** The list reached its end ([atEnd]): the next page is read if there is one and none is being read. */
    fun fetchNextPage(atEnd: Boolean) {
        if (atEnd && hasMorePages && loadingJob == null) {
            loadingJob = viewModelScope.launch(Dispatchers.IO) {
                try { fetchHistorySuspend() } finally { loadingJob = null }
            }
        }
    }

    private companion object {
        /** A suspending reference (a `suspend (DomainBooking) -> Unit`, or its compiled form taking a continuation). */
        @Suppress("UNCHECKED_CAST")
        fun trackingOf(reference: Any): suspend (DomainBooking) -> Unit = { booking ->
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                (reference as Function2<DomainBooking, Continuation<Unit>, Any?>).invoke(booking, continuation)
            }
        }
    }
}
