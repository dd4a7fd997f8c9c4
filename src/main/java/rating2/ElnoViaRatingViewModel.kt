/*
 * Rating view model that takes the ride to rate from the current session's booking instead of an
 * id, so nothing has to be set before loading. Its constructor wraps its three binding actions
 * with asSuspend for RatingViewModel. Its step hooks send the same journey events as
 * BookingRatingViewModel, one per call, through trackAsync.
 */
package rating2

import analytics.AnalyticsJourneyTracker
import analytics.JourneyTracker
import android.app.Application
import app.bindings.EndFlowSuspendAction
import app.bindings.EndFlowSuspendCallback
import app.bindings.StoreRatingPromptReference
import app.booking.domain.DomainBooking
import app.result.Result
import bookingstatus.BookingStatus2
import com.belronex.passengerapp.presentation.base.trackAsync
import app.error.AppError
import feedback.FeedbackRepository
import rating.RatingPromptRepositoryImpl
import ratingevents.RatingErrorsClearedEvent
import ratings.RatingRepository
import ratingstore.RatingStore
import ride.events.RideRatingSubmitFailedEvent
import ride.events.RideRatingSubmitSelectedEvent
import ride.events.RideRatingSubmitSucceededEvent
import ride.events.RideRatingViewedEvent
import bookingsource.BookingFetcher
import bookingsource.SessionBookingFetcher
import validators.CommentValidator

class ElnoViaRatingViewModel internal constructor(
    application: Application,
    ratingRepository: RatingRepository,
    phoneNumberValidator: CommentValidator,
    ratingPromptRepository: RatingPromptRepositoryImpl,
    feedbackRepository: FeedbackRepository,
    ratingStore: RatingStore,
    dismissedReference: EndFlowSuspendAction,
    refreshAction: EndFlowSuspendCallback,
    prepareAction: StoreRatingPromptReference,
    rideBookingRepository: SessionBookingFetcher,
    navigator: AnalyticsJourneyTracker
) : RatingViewModel(
    application,
    ratingRepository,
    phoneNumberValidator,
    ratingPromptRepository,
    feedbackRepository,
    ratingStore,
    dismissedReference.asSuspend(),
    refreshAction.asSuspend(),
    prepareAction.asSuspend()
) {
    /**
     * Stored under the BookingFetcher interface, so only fetch is used here.
     */
    private val rideBookingRepository: BookingFetcher = rideBookingRepository
    private val navigator: JourneyTracker = navigator

    override suspend fun fetchBooking(): Result<DomainBooking> {
        // Only a placed booking counts as success, and a not-placed booking and no booking both
        // give the same error. As a when expression with no else, it must name every
        // BookingStatus2 case to compile.
        return when (val bookingData = rideBookingRepository.fetch()) {
            is BookingStatus2.PlacedBooking -> Result.Success(bookingData.domainBooking)
            is BookingStatus2.NotPlacedBooking, is BookingStatus2.NoBooking -> Result.Error(AppError("Unable to fetch booking."))
        }
    }

    override fun onSubmitting() {
        trackAsync(navigator, RideRatingSubmitSelectedEvent)
    }

    /**
     * Invoked by RatingBottomSheetFragment on each resume, sending the viewed event every time.
     */
    override fun onLoadFailed() {
        trackAsync(navigator, RideRatingViewedEvent)
    }

    override fun onRatingSubmitted() {
        trackAsync(navigator, RideRatingSubmitSucceededEvent)
    }

    override fun clearErrors() {
        trackAsync(navigator, RatingErrorsClearedEvent)
    }

    override fun onRatingFailed() {
        trackAsync(navigator, RideRatingSubmitFailedEvent)
    }
}
