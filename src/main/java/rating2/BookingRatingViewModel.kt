/*
 * Rating view model that loads the ride to rate by a booking id set from outside, and reports each
 * rating step to the journey tracker. Its three binding actions are converted to suspend functions
 * with asSuspend before being handed to RatingViewModel. Each step hook sends exactly one event
 * through trackAsync and does nothing else.
 */
package rating2

import analytics.AnalyticsJourneyTracker
import analytics.JourneyTracker
import android.app.Application
import app.bindings.RatingDismissedAction
import app.bindings.RefreshAction
import app.bindings.StoreRatingPromptAction
import app.booking.domain.DomainBooking
import app.result.Result
import bookings.GetBookingUseCase
import bookings.GetBookingUseCaseImpl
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
import validators.CommentValidator

class BookingRatingViewModel internal constructor(
    application: Application,
    ratingRepository: RatingRepository,
    phoneNumberValidator: CommentValidator,
    ratingPromptRepository: RatingPromptRepositoryImpl,
    feedbackRepository: FeedbackRepository,
    ratingStore: RatingStore,
    dismissedReference: RatingDismissedAction,
    refreshAction: RefreshAction,
    prepareAction: StoreRatingPromptAction,
    bookingRepository: GetBookingUseCaseImpl,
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
     * Must be assigned before the booking is fetched. fetchBooking reads it at call time, and null
     * gives an error result, not an exception.
     */
    var bookingId: String? = null
    private val bookingRepository: GetBookingUseCase = bookingRepository
    private val navigator: JourneyTracker = navigator

    override suspend fun fetchBooking(): Result<DomainBooking> {
        // The mutable property is copied to a local so it can be smart-cast after the null check.
        val bookingId = bookingId ?: return Result.Error(AppError("Missing booking id"))
        // A null result from the use case gets the same error message as a missing id, so callers
        // cannot tell the two apart.
        return (bookingRepository.execute(bookingId)
            ?: Result.Error(AppError("Missing booking id")))
    }

    override fun onSubmitting() {
        trackAsync(navigator, RideRatingSubmitSelectedEvent)
    }

    /**
     * RatingBottomSheetFragment calls this on every resume, so the viewed event can be sent more
     * than once per screen.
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
