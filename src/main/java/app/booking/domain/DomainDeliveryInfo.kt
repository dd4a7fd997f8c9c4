package app.booking.domain

/**
 * Who receives a delivery and the order it belongs to.
 */
data class DomainDeliveryInfo(
    val fullName: String? = null,
    val orderId: String? = null,
)
