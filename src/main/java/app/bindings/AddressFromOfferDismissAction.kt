package app.bindings

import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl

/**
 * Suspending; the cast throws ClassCastException unless the coordinator also implements
 * BookingView.
 */
public class AddressFromOfferDismissAction(
    private val receiver: PlaceBookingCoordinatorImpl,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val view = receiver as BookingView
        view.dismissAddressFromOffer()
    }
}
