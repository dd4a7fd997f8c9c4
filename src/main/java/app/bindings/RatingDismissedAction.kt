/*
 * Calls the booking coordinator's onRatingDismissed directly; the Continuation parameter goes
 * unused and the call completes before invoke returns.
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.coroutines.Continuation

internal class RatingDismissedAction(
    private val receiver: PlaceBookingCoordinatorImpl,
) : Function1<Continuation<*>, Unit> {
    override fun invoke(continuation: Continuation<*>) {
        receiver.onRatingDismissed()
    }
}
