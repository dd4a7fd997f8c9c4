/*
 * Specializes the date view model for pre-booking: it fixes the title and subtitle strings once at
 * construction and sends a tracking event each time the screen is shown. Everything else,
 * including picking and saving, is inherited unchanged.
 */
package prebook

import analytics.AnalyticsCardTracker
import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.bindings.GoToDatePickerRef
import app.bindings.GoToTimePickerRef
import app.bindings.OnDateDismissedRef
import app.bindings.OnDateSelectedRef
import app.booking7.BookingDateUseCaseImpl
import com.belronex.passengerapp.presentation.base.trackAsync
import fi.taksitampere.mobile.R
import app.format.OfferDateFormatter
import maxdate.DateFormatter
import app.format.ZonedDateFormatter
import tracking.TrackingEvent
import app.auth4.getAppString
import validation.ConfigStore

class PreBookDateViewModel(
    application: Application,
    dateFormatter: OfferDateFormatter,
    timeFormatter: ZonedDateFormatter,
    datePicker: GoToDatePickerRef,
    timePicker: GoToTimePickerRef,
    bookingService: BookingDateUseCaseImpl,
    maxDateRepository: DateFormatter,
    dateValidator: ConfigStore,
    navigator: AnalyticsCardTracker,
    onDateAccepted: OnDateSelectedRef,
    onDateConfirmed: OnDateDismissedRef
) : DateViewModel(
    application,
    dateFormatter,
    timeFormatter,
    datePicker,
    timePicker,
    bookingService,
    maxDateRepository,
    dateValidator,
    onDateAccepted,
    onDateConfirmed
) {

    /**
     * Stored under the AnalyticsTracker type and used only by onShown for tracking.
     */
    private val navigator: AnalyticsTracker = navigator

    private val titleLiveData = MutableLiveData<String>()
    private val subtitleLiveData = MutableLiveData<String>()

    override val titleText: MutableLiveData<String>
        get() = titleLiveData
    override val subtitleText: MutableLiveData<String>
        get() = subtitleLiveData

    /**
     * This block must stay below the two backing properties: Kotlin initializes them in
     * declaration order, and the getters would otherwise return null here.
     */
    init {
        titleText.value = getAppString(R.string.preBookDateTimePicker_screen_title_preBookTrip)
        subtitleText.value = getAppString(R.string.preBookDateTimePicker_screen_subtitle_preBookTrip)
    }

    override fun onShown() {
        // Runs on every onShown call, so repeated showings record repeated events.
        trackAsync(navigator, TrackingEvent.PRE_BOOK_DATE_TIME_PICKER)
    }

}
