package app.navigation


/**
 * The pair and pay chip was tapped on the pickup sheet: the booking flow opens the pairing.
 */
class OnNavRequestedCallback(private val bookingFlow: PickupSheetFlow) : suspend () -> Unit {
    override suspend fun invoke() {
        bookingFlow.goToPairing()
    }
}
