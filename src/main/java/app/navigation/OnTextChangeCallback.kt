package app.navigation


/**
 * A partner link was chosen on the pickup sheet: the booking flow opens the address.
 */
class OnTextChangeCallback(private val bookingFlow: PickupSheetFlow) : (String) -> Unit {
    override fun invoke(url: String) {
        bookingFlow.openUrl(url)
    }
}
