package app.booking.navigation

import app.navigation2.PlaceBookingCoordinatorImpl

/**
 * Opens the prebooking confirmation's cancellation reasons through the booking coordinator.
 */
class BookingFlowGoToPrebookingConfirmationCancellationReasonsRef(private val view: PlaceBookingCoordinatorImpl) :
    suspend () -> Unit {
    override suspend fun invoke() = view.goToPrebookingConfirmationCancellationReasons()
}
