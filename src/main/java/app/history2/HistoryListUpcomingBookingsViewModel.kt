/*
 * Configures the shared history list page for upcoming bookings, backed by FutureBookings, with a
 * calendar icon for the empty state. Unlike the active and past pages, its refresh also drives
 * loading. It records the viewed event, then, if no load is in flight, resets the base class's
 * visibility and lists and runs fetchHistorySuspend on an IO coroutine kept in loadingJob. Item
 * selection records a prebooking-selected event.
 */
package app.history2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.BookingSelriTecSelectedEvent
import app.analytics.BookingHistoryPrebookingsViewedEvent
import app.bindings.EndRef3
import app.bindings.GoToHistoryDetailsRef3
import app.bindings.GoToSelriTecDetailsRef3
import app.bindings.GoToElnoViaRef3
import app.format.ContextPriceFormatter
import app.format.TitleCaser
import app.historylist.HistoryListPageViewModelBase
import app.model.EmptyModel
import app.ui2.getAppString
import resources.ResourceProvider
import bookings.FutureBookings
import fi.taksitampere.mobile.R
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lg.AnalyticsTracker
import lg.CancellationFlow
import configuration.ConfigurationRepository

class HistoryListUpcomingBookingsViewModel(
    application: Application,
    configurationRepository: ConfigurationRepository,
    analyticsTracker: AnalyticsTracker,
    bookingRepository: FutureBookings,
    coroutineLauncher: CoroutineLauncher,
    resourceProvider: ResourceProvider,
    priceFormatter: ContextPriceFormatter,
    titleCaser: TitleCaser,
    endRideRef: EndRef3,
    goToDetailsRef: GoToHistoryDetailsRef3,
    goToPrebookingDetailsRef: GoToSelriTecDetailsRef3,
    goToTrackingRef: GoToElnoViaRef3,
) : HistoryListPageViewModelBase(
    application,
    bookingRepository,
    priceFormatter,
    titleCaser,
    coroutineLauncher,
    resourceProvider,
    configurationRepository,
    goToDetailsRef,
    goToPrebookingDetailsRef,
    goToTrackingRef,
    endRideRef,
) {
    val analyticsTracker: CancellationFlow = analyticsTracker
    override val uiState: MutableLiveData<EmptyModel> = MutableLiveData<EmptyModel>().apply {
        value = EmptyModel(R.drawable.ic_calendar, this@HistoryListUpcomingBookingsViewModel.getAppString(R.string.history_screen_text_upcomingEmpty))
    }

    override fun refresh() {
        // The viewed event is sent on every call, including calls that return early because a load
        // is already running.
        viewModelScope.launch(Dispatchers.IO) {
            analyticsTracker.track(BookingHistoryPrebookingsViewedEvent)
        }
        // Start a new load only when none is running
        if (loadingJob != null) {
            return
        }
        // Visibility and both lists are reset on the calling thread before the job is launched, so
        // the fetch begins from empty items and bookings.
        updateVisibility(2)
        items.clear()
        bookings.clear()
        // Storing the job is what makes later refresh calls return early until loadingJob is null
        // again.
        loadingJob = viewModelScope.launch(Dispatchers.IO) {
            fetchHistorySuspend()
        }
    }

    override fun trackOnItemSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            analyticsTracker.track(BookingSelriTecSelectedEvent)
        }
    }
}
