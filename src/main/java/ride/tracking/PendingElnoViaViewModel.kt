/*
 * Drives the pending step of a ride by choosing the next screen, and gives the base class a
 * refresh interval of 2000 ms. When the base class signals readiness for a step change, a booking
 * whose driver has arrived goes to onDriverArrived, and one ready for step two goes to
 * onStepTwoReady. Otherwise the ride status is fetched. An assignment-related waiting type
 * advances to onNextStep, and any other falls back to the base step handling. After a status
 * error, the step advances only once more than two lookups have been counted.
 */
package ride.tracking

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.booking.domain.DomainWaitingType
import app.booking.domain.isDriverArrived
import app.booking.domain.isStepTwoReady
import app.bindings.BookingCancelledRef
import app.bindings.EndRideFlowRef
import app.bindings.GoToAssigningDriverRef
import app.bindings.GoToDriverDetailsRef
import app.bindings.GoToNotificationsPermissionPromptRef
import app.bindings.GoToRideRatingRef
import ridestep.UpdateElnoViaStepRef
import app.format.ContextPriceFormatter
import app.result.Result
import app.elnovia.BaseElnoViaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.AnalyticsJourneyTracker
import bookingdata.BookingDataSource
import bookingdata.BookingMapper
import errors.ErrorReporter
import ridestatus.RideStatusUseCase
import pushpermission.RequestCustomPushNotificationsPromptUseCaseImpl
import configuration.ConfigurationRepository

class PendingElnoViaViewModel(
    application: Application,
    bookingDataSource: BookingDataSource,
    bookingMapper: BookingMapper,
    errorReporter: AnalyticsJourneyTracker,
    analyticsJourneyTracker: AnalyticsJourneyTracker,
    priceFormatter: ContextPriceFormatter,
    requestNotificationPermissionPrompt: GoToNotificationsPermissionPromptRef,
    requestCustomPushNotificationsPromptUseCase: RequestCustomPushNotificationsPromptUseCaseImpl,
    elnoViaCoordinatorBookingCanceled: BookingCancelledRef,
    onEndRideFlow: EndRideFlowRef,
    updateElnoViaStep: UpdateElnoViaStepRef,
    private val statusUseCase: RideStatusUseCase,
    configurationRepository: ConfigurationRepository,
    private val onNextStep: GoToAssigningDriverRef,
    private val onDriverArrived: GoToRideRatingRef,
    private val onStepTwoReady: GoToDriverDetailsRef,
) : BaseElnoViaViewModel(
    application,
    bookingDataSource,
    bookingMapper,
    errorReporter,
    analyticsJourneyTracker,
    priceFormatter,
    requestNotificationPermissionPrompt,
    requestCustomPushNotificationsPromptUseCase,
    elnoViaCoordinatorBookingCanceled,
    onEndRideFlow,
    updateElnoViaStep,
    configurationRepository,
) {

    private val refreshInterval = 2000L
    /**
     * Counts only the calls that reach the status lookup, including successful ones, and is never
     * reset. Example: if the first three lookups fail, the third advances, because the count is
     * then 3.
     */
    private var readBkkStepCount = 0

    override fun getRefreshInterval() = refreshInterval

    override suspend fun onReadyForStepChange() {
        // Arrival is checked before step-two readiness, so a booking that satisfies both goes to
        // onDriverArrived.
        if (booking?.isDriverArrived == true) {
            onDriverArrived()
        } else if (booking?.isStepTwoReady == true) {
            onStepTwoReady()
        } else {
            // The count is raised before the launch, so the error check below includes the current
            // attempt.
            readBkkStepCount++
            viewModelScope.launch(Dispatchers.IO) {
                // Runs off the main thread; a success with any other waiting type leaves the
                // step to the ride coordinator (the pending screen stays while awaiting confirmation).
                when (val result = statusUseCase()) {
                    is Result.ResultSuccess -> {
                        when (result.data) {
                            // Both waiting types advance to onNextStep. They are checked against
                            // the freshly fetched status, not the cached booking.
                            DomainWaitingType.WAITING_ASSIGNMENT, DomainWaitingType.WAITING_NODE_RESPONSE -> { onNextStep() }
                            // Still awaiting confirmation, or past it another way (no driver found): the
                            // ride's step decides (updateElnoViaStep).
                            else -> super.onReadyForStepChange()
                        }
                    }
                    is Result.ResultError -> {
                        // move on anyway once the status lookup has failed repeatedly
                        if (readBkkStepCount > 2) {
                            // Errors on the first two counted lookups are dropped silently and
                            // leave the step unchanged.
                            onNextStep()
                        }
                    }
                }
            }
        }
    }
}
