package bookingdetails

import message.MessageContent
import app.model.AddressInfoCellModel

/**
 * Every field is optional, so an empty instance is valid before booking data arrives.
 */
data class BookingDetailsModel(
    val addressInfo: AddressInfoCellModel? = null,
    val flightInfo: FlightInfoModel? = null,
    val paymentMethod: MessageContent? = null,
    val vehicle: MessageContent? = null,
    val price: MessageContent? = null,
    val showAuthorizationMayBeRequired: Boolean = false,
    /** Whether the booking can still be cancelled (a prebooking not yet dispatched). */
    val canCancel: Boolean = false
)
