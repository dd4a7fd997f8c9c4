/*
 * Drives the driver-not-found screen by publishing a state flow with the title, subtitles and
 * pre-booking flag, plus a LiveData call-to-action whose click starts rescheduling. Rescheduling
 * runs ShowDatePickerSuspend and then ShowTimePickerSuspend. Both read and write selectedDateTime
 * and use the validators, max-date provider and booking updater exposed here. On a booking update
 * the refresh timer stops, and a dispatch-cancelled waiting config can override the texts and the
 * pre-booking flag.
 */
package elnovia.drivernotfound

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.data.BookingConfirmationService
import app.booking.data.BookingRepositoryImpl
import app.booking.domain.WaitingConfigType
import app.bindings.ConfirmReschedulingRef
import app.bindings.DriverNotFoundCoroutine
import app.bindings.EndRideFlowRef
import app.bindings.GoToRideDatePickerRef
import app.bindings.GoToNotificationsPermissionPromptRef
import app.bindings.GoToRideTimePickerRef
import app.bindings.NoOpStringConsumer
import app.configuration.ConfigurationRepository
import app.date.DateFormatter
import app.date.MaxDateProvider
import app.ui.components.FeesInfoRow
import app.format.ContextPriceFormatter
import app.analytics.AnalyticsJourneyTracker
import app.pushpermission.RequestCustomPushNotificationsPromptUseCase
import app.elnovia.BaseElnoViaViewModel
import bookingsource.BookingFetcher
import app.session.UserStore
import app.tracking.EventTracker
import app.ui2.getAppString
import app.result.Result
import fi.taksitampere.mobile.R
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DriverNotFoundViewModel(
    application: Application,
    bookingRepository: BookingRepositoryImpl,
    dateFormatter: DateFormatter,
    goToDatePicker: GoToRideDatePickerRef,
    goToRideTimePicker: GoToRideTimePickerRef,
    analyticsJourneyTracker: AnalyticsJourneyTracker,
    endRef: EndRideFlowRef,
    coroutine: DriverNotFoundCoroutine,
    sessionStore: BookingFetcher,
    userStore: UserStore,
    tracker: EventTracker,
    onBookingCancelled: NoOpStringConsumer,
    feeFormatter: ContextPriceFormatter,
    goToNotificationsPermissionPrompt: GoToNotificationsPermissionPromptRef,
    requestPushPrompt: RequestCustomPushNotificationsPromptUseCase,
    confirmRescheduling: ConfirmReschedulingRef,
    configurationRepository: ConfigurationRepository
) : BaseElnoViaViewModel(
    application,
    sessionStore,
    userStore,
    tracker,
    analyticsJourneyTracker,
    feeFormatter,
    goToNotificationsPermissionPrompt,
    requestPushPrompt,
    onBookingCancelled,
    endRef,
    coroutine,
    configurationRepository
) {

    /**
     * This is shared by the date and time steps. It starts null and is passed as is to the first
     * date validation.
     */
    var selectedDateTime: ZonedDateTime? = null

    val updateBookingUseCase: BookingConfirmationService = bookingRepository
    val maxDateProvider: MaxDateProvider = dateFormatter
    /**
     * It receives the current selection and the max date. A Success result becomes the new
     * selection.
     */
    val validateDate: suspend (ZonedDateTime?, ZonedDateTime?) -> Result<ZonedDateTime> = goToDatePicker
    val validateTime: suspend (ZonedDateTime?) -> Result<ZonedDateTime> = goToRideTimePicker
    val onTimeConfirmed: suspend () -> Unit = confirmRescheduling

    val state: MutableStateFlow<DriverNotFoundScreenState> = MutableStateFlow(DriverNotFoundScreenState())
    private val subtitles = listOf(
        getAppString(R.string.elnoVia_driverNotFound_screen_subtitle1),
        getAppString(R.string.elnoVia_driverNotFound_screen_subtitle2)
    )
    private val defaultTitle = getAppString(R.string.elnoVia_driverNotFound_screen_title)

    val ctaLiveData = MutableLiveData<FeesInfoRow>()

    init {
        // The call-to-action is set during construction, so observers get the real text from the
        // start. The click is bound to requestRescheduleBooking.
        ctaLiveData.value = FeesInfoRow(
            text = getAppString(R.string.elnoVia_driverNotFound_screen_cta),
            enabled = true,
            onClick = ::requestRescheduleBooking
        )
        // The default texts fill the state before any booking update; allowPreBooking keeps its
        // true default.
        state.update {
            it.copy(
                title = defaultTitle,
                subtitles = subtitles
            )
        }
    }

    fun requestRescheduleBooking() {
        // The chain starts on Main. Only the max-date lookup inside it switches to IO.
        viewModelScope.launch(Dispatchers.Main) {
            ShowDatePickerSuspend(this@DriverNotFoundViewModel).invoke()
        }
    }

    override fun onBookingUpdated() {
        // The timer stops on every booking update, whatever the config type.
        stopRefreshTimer()
        val waitingConfig = booking?.passengerAppWaitingScreenConfig
        // A null config or any other type leaves the state as it is.
        if (waitingConfig != null && waitingConfig.type == WaitingConfigType.DISPATCH_CANCELLED) {
            state.update {
                // For example, a config with a null title, allowPreBooking false and three
                // subtitles yields the default title, a hidden call-to-action and the default
                // subtitles.
                it.copy(
                    title = waitingConfig.title ?: defaultTitle,
                    allowPreBooking = waitingConfig.allowPreBooking ?: true,
                    // Only a pair of subtitles replaces the default ones
                    subtitles = waitingConfig.subtitles?.takeIf { subtitles -> subtitles.size == 2 } ?: subtitles
                )
            }
        }
    }
}
