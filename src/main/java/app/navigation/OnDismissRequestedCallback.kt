package app.navigation


/**
 * The pickup sheet asks to be dismissed: the booking flow leaves the address step.
 */
class OnDismissRequestedCallback(private val bookingFlow: PickupSheetFlow) : suspend () -> Unit {
    override suspend fun invoke() {
        bookingFlow.dismissAddressFromPickup()
    }
}
