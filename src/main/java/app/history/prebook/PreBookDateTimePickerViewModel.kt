/*
 * Date-and-time picker view model for prebooking a trip; it hands all its injected formatters,
 * actions and use cases to DateViewModel and supplies only the screen texts and the shown event.
 * Title and subtitle are resolved from string resources once, at construction, into LiveData that
 * the base reads through titleText and subtitleText. When the screen is shown,
 * PrebookDatetimeViewed is sent through trackAsync on the injected CancellationFlow.
 */
package app.history.prebook

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui2.getAppString
import app.bindings.CalendarTimePickerAction
import app.bindings.DateSelectedAction
import app.bindings.GoToDatePickerAction
import app.booking7.BookingDateUseCaseImpl
import app.analytics.PrebookDatetimeViewed
import app.format.OfferDateFormatter
import app.format.ZonedDateFormatter
import com.belronex.passengerapp.presentation.base.trackAsync
import dagger.hilt.android.lifecycle.HiltViewModel
import fi.taksitampere.mobile.R
import maxdate.DateFormatter
import app.configstore.ConfigStoreExtended
import app.tracking.AnalyticsTracker
import app.tracking.CancellationFlow
import javax.inject.Inject
import prebook.DateViewModel

@HiltViewModel
class PreBookDateTimePickerViewModel @Inject constructor(
    applicationContext: Application,
    hourFormatter: OfferDateFormatter,
    resourceProvider: ZonedDateFormatter,
    datePickerAction: GoToDatePickerAction,
    timePickerAction: CalendarTimePickerAction,
    bookingDateUseCase: BookingDateUseCaseImpl,
    dateFormatter: DateFormatter,
    configStoreExtended: ConfigStoreExtended,
    navigator: CancellationFlow,
    dateSelectedAction: DateSelectedAction,
    dateDismissedAction: () -> Unit,
) : DateViewModel(
    applicationContext, hourFormatter, resourceProvider,
    datePickerAction, timePickerAction,
    bookingDateUseCase, dateFormatter,
    configStoreExtended,
    dateSelectedAction,
    dateDismissedAction,
) {

    /**
     * The CancellationFlow argument is not given to DateViewModel; it is kept here, typed as
     * AnalyticsTracker, and used only by onShown.
     */
    val navigator: AnalyticsTracker = navigator

    private val title = MutableLiveData(
        getAppString(R.string.preBookDateTimePicker_screen_title_preBookTrip)
    )
    private val subtitle = MutableLiveData(
        getAppString(R.string.preBookDateTimePicker_screen_subtitle_preBookTrip)
    )

    /**
     * Each read returns the same LiveData object, so a value set on title later reaches observers
     * that are already attached.
     */
    override val titleText: MutableLiveData<String> get() = title
    override val subtitleText: MutableLiveData<String> get() = subtitle

    override fun onShown() = trackAsync(navigator, PrebookDatetimeViewed)
}
