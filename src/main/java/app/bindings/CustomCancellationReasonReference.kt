/*
 * Wraps the booking coordinator as a function of a nullable String and passes that value unchanged
 * to goToPrebookingConfirmationCustomCancellationReason.
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl

class CustomCancellationReasonReference(
    private val receiver: PlaceBookingCoordinatorImpl,
) : Function1<String?, Unit> {
    override operator fun invoke(p1: String?): Unit = receiver.goToPrebookingConfirmationCustomCancellationReason(p1)
}
