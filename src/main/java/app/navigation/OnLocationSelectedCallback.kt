package app.navigation


/**
 * A favourite or recent address was picked on the pickup sheet: the booking flow moves on with the route.
 */
class OnLocationSelectedCallback(private val bookingFlow: PickupSheetFlow) : suspend () -> Unit {
    override suspend fun invoke() {
        bookingFlow.onFavSelectedFromPickup()
    }
}
