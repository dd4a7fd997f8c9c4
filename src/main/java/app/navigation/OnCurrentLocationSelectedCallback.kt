package app.navigation


/**
 * The pickup sheet asks for the current position as the pickup: the booking flow locates the device again.
 */
class OnCurrentLocationSelectedCallback(private val bookingFlow: PickupSheetFlow) : suspend () -> Unit {
    override suspend fun invoke() {
        bookingFlow.onCurrentLocationSelected()
    }
}
