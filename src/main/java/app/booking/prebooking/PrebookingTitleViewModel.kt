/*
 * Date-time picker view model for prebooking a trip. It fixes the picker's title and subtitle to
 * prebooking strings and tracks an event when the picker is shown. All other picker behavior comes
 * from DateViewModel. DateViewModel receives every constructor argument except navigator, which
 * this class keeps for analytics.
 */
package app.booking.prebooking

import app.bindings.DateDismissedAction
import app.bindings.DateSelectedAction
import app.bindings.GoToDatePickerRef4
import app.bindings.GoToTimePickerRef4
import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerImpl
import analytics.PrebookDateTimePickerShownEvent
import app.booking7.BookingDateUseCaseImpl
import app.configstore.ConfigStoreExtended
import app.format.OfferDateFormatter
import app.format.ZonedDateFormatter
import maxdate.DateFormatter
import prebook.DateViewModel
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.booking.prebooking.ui.getAppString
import com.belronex.passengerapp.presentation.base.trackAsync
import fi.taksitampere.mobile.R

class PrebookingTitleViewModel(
    application: Application,
    offerDateFormatter: OfferDateFormatter,
    resourceProvider: ZonedDateFormatter,
    goToDatePicker: GoToDatePickerRef4,
    goToTimePicker: GoToTimePickerRef4,
    bookingDateUseCase: BookingDateUseCaseImpl,
    dateFormatter: DateFormatter,
    configStore: ConfigStoreExtended,
    navigator: AnalyticsTrackerImpl,
    dateSelectedRef: DateSelectedAction,
    dateDismissedRef: DateDismissedAction,
) : DateViewModel(
    application,
    offerDateFormatter,
    resourceProvider,
    goToDatePicker,
    goToTimePicker,
    bookingDateUseCase,
    dateFormatter,
    configStore,
    dateSelectedRef,
    dateDismissedRef,
) {
    /**
     * The AnalyticsTrackerImpl argument is held only through the AnalyticsTracker interface and is
     * used for nothing but tracking.
     */
    private val navigator: AnalyticsTracker = navigator

    /**
     * The title is set once, when the view model is constructed; nothing here changes it later.
     */
    private val titleLiveData = MutableLiveData<String>().apply {
        value = getAppString(R.string.preBookDateTimePicker_screen_title_preBookTrip)
    }

    /**
     * Like the title, the subtitle is fixed at construction time.
     */
    private val subtitleLiveData = MutableLiveData<String>().apply {
        value = getAppString(R.string.preBookDateTimePicker_screen_subtitle_preBookTrip)
    }

    /**
     * The getter returns the same LiveData instance on each read, so observers and writers share
     * one value.
     */
    override val titleText: MutableLiveData<String>
        get() = titleLiveData

    override val subtitleText: MutableLiveData<String>
        get() = subtitleLiveData

    /**
     * Each call tracks PrebookDateTimePickerShownEvent through trackAsync, so the event is sent
     * every time the picker is shown, not only the first time.
     */
    override fun onShown() {
        trackAsync(navigator, PrebookDateTimePickerShownEvent)
    }
}
