package reference

import app.booking.domain.DomainDeliveryInfo

/**
 * Writes a delivery's recipient into the booking's notes, the text the driver reads: the
 * recipient's name and the order number, one a line (a blank one left out; nothing when both are).
 */
class CardReferenceMapper {
    fun map(info: DomainDeliveryInfo): String? =
        listOfNotNull(
            info.fullName?.takeIf { it.isNotBlank() }?.let { "Recipient: $it" },
            info.orderId?.takeIf { it.isNotBlank() }?.let { "Order number: $it" },
        ).joinToString("\n").ifEmpty { null }
}
