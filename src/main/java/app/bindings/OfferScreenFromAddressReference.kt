package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.coroutines.Continuation

/**
 * The continuation is accepted but not passed to goToOfferScreenFromAddress.
 */
internal class OfferScreenFromAddressReference(
    private val receiver: PlaceBookingCoordinatorImpl,
) : Function1<Continuation<*>, Any?> {
    override operator fun invoke(p1: Continuation<*>): Any? = receiver.goToOfferScreenFromAddress()
}
