package app.booking.navigation

import app.navigation2.PlaceBookingCoordinatorImpl

/**
 * Bound reference to the booking coordinator's goToCustomFields: the business account's custom fields.
 */
class BookingFlowGoToCustomFieldsRef(private val view: PlaceBookingCoordinatorImpl) : () -> Unit {
    override fun invoke() = view.goToCustomFields()
}
