/*
 * Configures the shared history list page for active bookings, backed by CurrentBookings, by
 * passing its repository, formatters and navigation refs to HistoryListPageViewModelBase. It adds
 * only an empty-state icon and text and analytics: refresh records a viewed event on a background
 * coroutine, and item selection records nothing.
 */
package app.history2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.BookingHistoryActiveViewedEvent
import app.bindings.EndRef
import app.bindings.GoToHistoryDetailsRef
import app.bindings.GoToSelriTecDetailsRef
import app.bindings.GoToElnoViaRef
import app.format.ContextPriceFormatter
import app.format.DateTimeTextFormatter
import app.format.TitleCaser
import app.historylist.HistoryListPageViewModelBase
import app.model.EmptyModel
import app.ui2.getAppString
import resources.ResourceProvider
import bookings.CurrentBookings
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lg.AnalyticsTracker
import lg.CancellationFlow
import configuration.ConfigurationRepository

class HistoryListActiveBookingsViewModel(
    application: Application,
    configurationRepository: ConfigurationRepository,
    analyticsTracker: AnalyticsTracker,
    bookingRepository: CurrentBookings,
    dateTimeFormatter: DateTimeTextFormatter,
    resourceProvider: ResourceProvider,
    priceFormatter: ContextPriceFormatter,
    titleCaser: TitleCaser,
    endRideRef: EndRef,
    goToDetailsRef: GoToHistoryDetailsRef,
    goToPrebookingDetailsRef: GoToSelriTecDetailsRef,
    goToTrackingRef: GoToElnoViaRef,
) : HistoryListPageViewModelBase(
    application,
    bookingRepository,
    priceFormatter,
    titleCaser,
    dateTimeFormatter,
    resourceProvider,
    configurationRepository,
    goToDetailsRef,
    goToPrebookingDetailsRef,
    goToTrackingRef,
    endRideRef,
) {
    /**
     * Keeps the constructor's tracker, which the base class is not given, under the
     * CancellationFlow type that the tracking call below uses.
     */
    val analyticsTracker: CancellationFlow = analyticsTracker
    override val uiState: MutableLiveData<EmptyModel> = MutableLiveData<EmptyModel>().apply {
        // The qualified this is needed because inside apply a bare this is the MutableLiveData,
        // not the view model.
        value = EmptyModel(R.drawable.ic_booking_empty, this@HistoryListActiveBookingsViewModel.getAppString(R.string.history_screen_text_activeEmpty))
    }

    /**
     * Only tracks the viewed event and starts no loading, unlike the upcoming-bookings refresh.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            analyticsTracker.track(BookingHistoryActiveViewedEvent)
        }
    }

    /**
     * Left empty, so selecting an active booking sends no analytics event.
     */
    override fun trackOnItemSelected() {}
}
