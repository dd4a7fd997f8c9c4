package app.navigation


/**
 * The delivery chip was tapped on the pickup sheet: the booking flow opens the delivery order.
 */
class OnCancelChipSelectedCallback(private val bookingFlow: PickupSheetFlow) : suspend () -> Unit {
    override suspend fun invoke() {
        bookingFlow.goToDelivery()
    }
}
