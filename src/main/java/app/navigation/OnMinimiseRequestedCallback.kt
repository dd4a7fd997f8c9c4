package app.navigation


/**
 * The pickup sheet asks to be minimised: the booking flow goes back a step.
 */
class OnMinimiseRequestedCallback(private val bookingFlow: PickupSheetFlow) : () -> Unit {
    override fun invoke() {
        bookingFlow.goBack()
    }
}
