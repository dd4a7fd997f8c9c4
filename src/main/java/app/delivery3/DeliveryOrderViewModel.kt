/*
 * Configures the shared date and time picker view model for scheduling a delivery. Every
 * constructor argument except the tracker goes to DateViewModel. The title and subtitle are fixed
 * string resources exposed through the overridden LiveData properties, and showing the sheet
 * reports ScheduleDeliverySheetShown.
 */
package app.delivery3

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui2.getAppString
import app.bindings.GoToDatePickerRef3
import app.bindings.GoToTimePickerRef3
import app.bindings.OnDateDismissedRef2
import app.bindings.OnDateSelectedHandler
import app.booking7.BookingDateUseCaseImpl
import app.format.OfferDateFormatter
import com.belronex.passengerapp.presentation.base.trackAsync
import fi.taksitampere.mobile.R
import prebook.DateViewModel
import analytics.ScheduleDeliverySheetShown
import app.format.ZonedDateFormatter
import maxdate.DateFormatter
import validation.ConfigStore
import tracking.AnalyticsTracker
import usecases.CancellationFlow

class DeliveryOrderViewModel(
    application: Application,
    offerDateFormatter: OfferDateFormatter,
    resources: ZonedDateFormatter,
    goToDatePickerRef: GoToDatePickerRef3,
    goToTimePickerRef: GoToTimePickerRef3,
    bookingDateUseCase: BookingDateUseCaseImpl,
    dateFormatter: DateFormatter,
    config: ConfigStore,
    tracker: AnalyticsTracker,
    onDateSelectedHandler: OnDateSelectedHandler,
    onDateDismissedRef: OnDateDismissedRef2,
) : DateViewModel(
    application,
    offerDateFormatter,
    resources,
    goToDatePickerRef,
    goToTimePickerRef,
    bookingDateUseCase,
    dateFormatter,
    config,
    onDateSelectedHandler,
    onDateDismissedRef,
) {
    /**
     * The AnalyticsTracker is stored under the CancellationFlow type, which compiles only because
     * the tracker type is assignable to it; onShown passes it to trackAsync.
     */
    val bookingRepository: CancellationFlow = tracker
    val titleLiveData: MutableLiveData<String> = MutableLiveData()
    val subtitleLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Both values are set once here and never changed by this class, so the shared picker keeps
     * the delivery wording for as long as it is shown.
     */
    init {
        titleLiveData.value = getAppString(R.string.schedule_delivery_bottom_sheet_title)
        subtitleLiveData.value = getAppString(R.string.preBookDateTimePicker_screen_subtitle_preBookTrip)
    }

    override val subtitleText: MutableLiveData<String> get() = subtitleLiveData

    override val titleText: MutableLiveData<String> get() = titleLiveData

    override fun onShown() {
        trackAsync(
            this,
            bookingRepository,
            ScheduleDeliverySheetShown,
        )
    }
}
