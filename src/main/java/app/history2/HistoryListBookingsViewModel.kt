/*
 * Configures the shared history list page for past bookings, backed by PastBookings, passing the
 * repository, formatters, coroutine launcher and navigation refs up to
 * HistoryListPageViewModelBase. On top of the base it supplies the empty-state icon and text and
 * two analytics hooks: refresh records that the history was viewed, and item selection records the
 * selected booking. Each event is sent on its own IO coroutine in viewModelScope, so tracking does
 * not run on the caller's thread and is cancelled along with the view model.
 */
package app.history2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.BookingHistoryBookingSelectedEvent
import app.analytics.BookingHistoryViewedEvent
import app.bindings.EndRideRef
import app.bindings.GoToHistoryDetailsRef2
import app.bindings.GoToSelriTecDetailsRef2
import app.bindings.GoToElnoViaRef2
import app.format.ContextPriceFormatter
import app.format.TitleCaser
import app.historylist.HistoryListPageViewModelBase
import app.model.EmptyModel
import app.ui2.getAppString
import resources.ResourceProvider
import bookings.PastBookings
import fi.taksitampere.mobile.R
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lg.AnalyticsTracker
import lg.CancellationFlow
import configuration.ConfigurationRepository

class HistoryListBookingsViewModel(
    application: Application,
    configurationRepository: ConfigurationRepository,
    analyticsTracker: AnalyticsTracker,
    bookingRepository: PastBookings,
    coroutineLauncher: CoroutineLauncher,
    resourceProvider: ResourceProvider,
    priceFormatter: ContextPriceFormatter,
    titleCaser: TitleCaser,
    endRideRef: EndRideRef,
    goToDetailsRef: GoToHistoryDetailsRef2,
    goToPrebookingDetailsRef: GoToSelriTecDetailsRef2,
    goToTrackingRef: GoToElnoViaRef2,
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
    /**
     * Holds the constructor's tracker as a CancellationFlow; the base class never receives it, so
     * both tracking calls go through this field.
     */
    val analyticsTracker: CancellationFlow = analyticsTracker
    override val uiState: MutableLiveData<EmptyModel> = MutableLiveData<EmptyModel>().apply {
        value = EmptyModel(R.drawable.ic_booking_empty, this@HistoryListBookingsViewModel.getAppString(R.string.history_screen_text_historyEmpty))
    }

    /**
     * Records the viewed event without waiting for it to finish; this override starts no loading
     * of the list itself.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            analyticsTracker.track(BookingHistoryViewedEvent)
        }
    }

    override fun trackOnItemSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            analyticsTracker.track(BookingHistoryBookingSelectedEvent)
        }
    }
}
