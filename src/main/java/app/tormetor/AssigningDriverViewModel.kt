/*
 * Drives the screen shown while a driver is being assigned to a booking, publishing everything it
 * renders through the state flow. On each onBookingUpdated call it fetches the fare once, then
 * rebuilds the fee messages, fees and surcharges, booking details and prompt visibility into the
 * state. For confirmed bookings it also picks a title and may start a progress animation. That
 * animation runs in its own coroutine, kept in animationJob, and steps messages and segment
 * counters in the state while the short wait screen is shown. The other overrides send analytics
 * events, and onLiveLocationToggled saves the sharing choice and hides its prompt.
 */
package app.tormetor

import analytics.AnalyticsJourneyTracker
import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.viewModelScope
import bookingdetails.BookingDetailsModel
import app.booking.domain.DomainScreenCode
import app.booking.domain.DomainWaitingType
import com.belronex.passengerapp.presentation.base.trackEventAsync
import configuration.ConfigurationRepository
import ride.events.SearchDriverCancelRideConfirmSelectedEvent
import ride.events.SearchDriverCancelRideDialogViewedEvent
import ride.events.SearchDriverCancelRideSelectedEvent
import ride.events.SearchDriverRideCancelledViewedEvent
import ride.events.SearchDriverViewedEvent
import ride.events.ShareLocationAllowedEvent
import ride.events.ShareLocationDeniedEvent
import fare.FareFetcher
import fare.FareFetcherProvider
import app.fare2.DomainFare
import feemessages.buildFeeMessages
import fees.GetFeesAndSurchargesUseCase
import fees.GetFeesAndSurchargesUseCaseImpl
import fi.taksitampere.mobile.R
import app.format.ContextPriceFormatter
import app.format.PriceFormatter
import app.format.ZonedDateFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.livelocation.LiveLocationSharingPreference
import sharing.ShareRepository
import mapping.mapBookingDetails
import app.bindings.EndBookingRef
import app.bindings.GoToAssigningDriverCancellationReasonsRef
import app.bindings.GoToCallRef
import app.bindings.GoToNotificationsPermissionPromptRef
import ridestep.UpdateElnoViaStepRef
import pushpermission.PushPermissionUseCase
import analytics.DefaultAnalyticsClient
import bookingsource.BookingRepository
import bookingsource.DefaultBookingFetcher
import app.result.Result
import app.elnovia.BaseElnoViaViewModel
import strings.getAppString

class AssigningDriverViewModel(
    application: Application,
    tripRepository: DefaultBookingFetcher,
    bookingRepository: BookingRepository,
    tripStateUpdater: DefaultAnalyticsClient,
    dateFormatter: ZonedDateFormatter,
    offerDateFormatter: ZonedDateFormatter,
    priceFormatter: ContextPriceFormatter,
    goToAssigningDriverCancellationReasonsUseCase: GoToAssigningDriverCancellationReasonsRef,
    endBookingUseCase: EndBookingRef,
    updateElnoViaStepUseCase: UpdateElnoViaStepRef,
    goToNotificationsPermissionPromptUseCase: GoToNotificationsPermissionPromptRef,
    pushPermissionUseCase: PushPermissionUseCase,
    fareFetcherProvider: FareFetcherProvider,
    eventBus: AnalyticsJourneyTracker,
    getFeesAndSurchargesUseCase: GetFeesAndSurchargesUseCaseImpl,
    configurationRepository: ConfigurationRepository,
    goToCallUseCase: GoToCallRef,
    liveLocationSharingUseCase: ShareRepository,
) :
    BaseElnoViaViewModel(
        application = application,
        bookingFetcher = tripRepository,
        bookingRepository = bookingRepository,
        analyticsClient = tripStateUpdater,
        errorReporter = eventBus,
        feeFormatter = priceFormatter,
        onLoadRequest = goToNotificationsPermissionPromptUseCase,
        canLoad = pushPermissionUseCase,
        cancelBookingAction = goToAssigningDriverCancellationReasonsUseCase,
        dismissAction = endBookingUseCase,
        finishAction = updateElnoViaStepUseCase,
        configurationRepository = configurationRepository,
) {
    // Single source of screen state; every change goes through update with copy, so fields not
    // named in a given copy keep their last values.
    val state = MutableStateFlow(AssigningDriverScreenState())
    override fun onBookingUpdated() {
        viewModelScope.launch {
            if (fareDetails == null) {
                // The fare is fetched off the main thread only while fareDetails is still null. A
                // failed fetch leaves it null, so the next booking update tries again, while a
                // success is reused for every later update.
                withContext(Dispatchers.IO) {
                    val result = fareFetcher.fetchFare()
                    if (result is Result.ResultSuccess<DomainFare>) {
                        fareDetails = result.data
                    } else if (result is Result.ResultError) {
                        // In this case, when errors are not critical, we want to skip errors
                    }
                }
            }
            // Null when there is no booking or the booking has no pricing; the state then carries
            // null fee messages.
            val feeMessages = booking?.pricing?.buildFeeMessages(
                this@AssigningDriverViewModel,
                priceFormatter,
                configurationRepository.getCurrency(),
                true,
            )
            // With no pricing the list is empty rather than null, so the state always holds a list
            // here.
            val feesAndSurcharges =
                if (booking?.pricing == null) emptyList() else getFeesAndSurcharges.fetch(booking!!.pricing!!)
            // bookingDetailsAvailable is set to true even when booking is null, in which case
            // bookingDetails is null. The prompt is visible only while the stored preference is
            // ALWAYS_ASK.
            state.update {
                it.copy(
                    waitScreenType = booking?.waitingType.toWaitScreenType(),
                    waitingScreenTitle = getAppString(R.string.elnoVia_screen_main_title_searchDriver),
                    bookingId = booking?.bookingId,
                    bookingDetails = booking?.let { currentBooking ->
                            mapBookingDetails(
                                getApplication<Application>(),
                                currentBooking.copy(fare = fareDetails),
                                dateFormatter,
                                offerDateFormatter,
                                configurationRepository.getCurrency(),
                            )
                    },
                    bookingDetailsAvailable = true,
                    feeMessages = feeMessages,
                    feesAndSurcharges = feesAndSurcharges,
                    isLiveLocationSharingPromptVisible =
                        liveLocationSharingUseCase.currentState() == LiveLocationSharingPreference.ALWAYS_ASK,
                )
            }
            // Only BOOKING_CONFIRMED refines the title and may start the animation; any other code
            // keeps the generic search-driver title set just above.
            when (booking?.passengerAppWaitingScreenConfig?.screenCode) {
                DomainScreenCode.BOOKING_CONFIRMED -> {
                    // A title from the booking's waiting screen config always wins. Without one, a
                    // short wait gets the search-driver string and every other waiting type, null
                    // included, gets the long-wait string. For example, LONG_WAIT with a null
                    // config title ends with assigning_driver_long_wait_title.
                    val waitingTitle = when (booking?.waitingType) {
                        DomainWaitingType.ASSIGNING_DRIVER_SHORT_WAIT -> {
                            booking?.passengerAppWaitingScreenConfig?.title
                                ?: getAppString(R.string.elnoVia_screen_main_title_searchDriver)
                        }
                        DomainWaitingType.ASSIGNING_DRIVER_LONG_WAIT -> {
                            booking?.passengerAppWaitingScreenConfig?.title
                                ?: getAppString(R.string.assigning_driver_long_wait_title)
                        }
                        else -> booking?.passengerAppWaitingScreenConfig?.title
                            ?: getAppString(R.string.assigning_driver_long_wait_title)
                    }
                    // Replaced on every confirmed update and may become null, which makes the
                    // animation fall back to waitingMessages. A running animation keeps the list
                    // it read when it started.
                    configuredMessages = booking?.passengerAppWaitingScreenConfig?.subtitles
                    state.update {
                        it.copy(
                            waitingScreenTitle = waitingTitle,
                        )
                    }
                    // Only start when it is not running and it is short wait
                    if (animationJob?.isActive != true) {
                        // Uses the same mapping as waitScreenType in the state, so the animation
                        // starts only for ASSIGNING_DRIVER_SHORT_WAIT and only when no earlier job
                        // is still active, which avoids two loops writing the segment counters.
                        if (booking?.waitingType.toWaitScreenType() == WaitScreenType.SHORT_WAIT_SCREEN) {
                            animationJob?.cancel()
                            animationJob = null
                            animationJob =
                                viewModelScope.launch {
                                    animateShortWaitingScreen()
                                }
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /** The screen appears (onResume): polls the booking until it pauses (stopRefreshTimer). */
    override fun onShown() = refresh()

    override fun onRefreshStarted() {
        trackEventAsync(this, eventBus, SearchDriverViewedEvent)
    }

    override fun onCancelStarted() {
        trackEventAsync(this, eventBus, SearchDriverCancelRideConfirmSelectedEvent)
    }

    override fun trackCancelDialogView() {
        trackEventAsync(this, eventBus, SearchDriverCancelRideDialogViewedEvent)
    }

    override fun onBookingStopped(){
        trackEventAsync(this, eventBus, SearchDriverCancelRideSelectedEvent)
    }

    override fun onRideCancelledViewed() {
        trackEventAsync(this, eventBus, SearchDriverRideCancelledViewedEvent)
    }

    /**
     * Stores the user's live location sharing choice, tracks it and hides the sharing prompt.
     */
    fun onLiveLocationToggled(allowed: Boolean) {
        // Both stored values differ from ALWAYS_ASK, the only value for which onBookingUpdated
        // makes the prompt visible.
        if (allowed) {
            liveLocationSharingUseCase.save(LiveLocationSharingPreference.SHARE_LIVE_LOCATION)
            trackEventAsync(this, eventBus, ShareLocationAllowedEvent)
        } else {
            liveLocationSharingUseCase.save(LiveLocationSharingPreference.DO_NOT_SHARE_LIVE_LOCATION)
            trackEventAsync(this, eventBus, ShareLocationDeniedEvent)
        }

        state.update {
            it.copy(
                isLiveLocationSharingPromptVisible = false,
            )
        }
    }

    // Shows each message in turn. For every message it resets animatedProgressSegment to -1, then
    // raises it to 0, 1, 2 and 3, pausing timePerMessage after each step.
    private suspend fun animateShortWaitingScreen() {
        // Configured subtitles take precedence even when the list is empty; only a null list
        // selects the three default messages.
        val messages: List<String> = configuredMessages ?: waitingMessages
        // With TOTAL_SECONDS 15 and three default messages, this is 15 / 3 * 1000 = 5000 ms. It is
        // applied after each of the four segments, so one message stays up for 20 s.
        val timePerMessage = TOTAL_SECONDS / waitingMessages.size * 1000L // delay needed in milliseconds
        for (message in messages) {
            state.update {
                it.copy(
                    numberOfSegments = SEGMENT_COUNT,
                    animatedProgressSegment = -1,
                )
            }
            // Advance the progress segments while the job is alive and the short wait screen is shown
            for (segment in 0 until SEGMENT_COUNT) {
                // True while the job is active or the reference is null. The break leaves only the
                // segment loop, so the outer loop goes on to the next message and resets the
                // segments again.
                if (animationJob?.isActive != false &&
                    state.value.waitScreenType == WaitScreenType.SHORT_WAIT_SCREEN
                ) {
                    state.update {
                        it.copy(
                            message = message,
                            numberOfSegments = SEGMENT_COUNT,
                            animatedProgressSegment = it.animatedProgressSegment + 1,
                        )
                    }
                    delay(timePerMessage)
                } else {
                    break
                }
            }
        }
    }

    // Cached fare, merged into the booking copy passed to mapBookingDetails; null until a fetch
    // succeeds.
    var fareDetails: DomainFare? = null
    // Handle of the running animation coroutine, checked before starting another and read inside
    // the loop to decide whether to keep animating.
    private var animationJob: Job? = null

    /**
     * Set from the booking's waiting screen configuration in onBookingUpdated()
     */
    private var configuredMessages: List<String>? = null

    // Default messages, resolved once when the view model is created.
    private val waitingMessages =
        listOf(
            getAppString(R.string.assigning_driver_trip_message_1),
            getAppString(R.string.assigning_driver_trip_message_2),
            getAppString(R.string.assigning_driver_trip_message_3),
        )

    private companion object {
        private const val TOTAL_SECONDS = 15
        private const val SEGMENT_COUNT = 4

        // Only ASSIGNING_DRIVER_SHORT_WAIT maps to the short screen; null and every other type map
        // to the long one.
        private fun DomainWaitingType?.toWaitScreenType(): WaitScreenType {
            return when (this) {
                DomainWaitingType.ASSIGNING_DRIVER_SHORT_WAIT -> WaitScreenType.SHORT_WAIT_SCREEN
                else -> {
                    WaitScreenType.LONG_WAIT_SCREEN
                }
            }
        }
    }

    // The constructor parameters are kept as private properties typed by the interfaces the class
    // body needs: PriceFormatter, FareFetcher, AnalyticsTracker, GetFeesAndSurchargesUseCase and a
    // plain function for goToCallUseCase.
    private val dateFormatter: ZonedDateFormatter = dateFormatter
    private val offerDateFormatter: ZonedDateFormatter = offerDateFormatter
    private val priceFormatter: PriceFormatter = priceFormatter
    private val fareFetcher: FareFetcher = fareFetcherProvider
    // The same object is passed to the base class as errorReporter and used here as the tracker
    // for every trackEventAsync call.
    private val eventBus: AnalyticsTracker = eventBus
    private val getFeesAndSurcharges: GetFeesAndSurchargesUseCase = getFeesAndSurchargesUseCase
    private val configurationRepository: ConfigurationRepository = configurationRepository
    private val goToCallUseCase: () -> Unit = goToCallUseCase
    private val liveLocationSharingUseCase: ShareRepository = liveLocationSharingUseCase
}
