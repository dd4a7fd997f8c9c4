package app.booking.domain

/**
 * The kind of booking offers are asked for: a ride or a delivery.
 */
enum class DomainFleetType {
    StandardBooking,
    DeliveryBooking;

    companion object {
        /** A ride, under the name the fleet fetchers use. */
        val STANDARD = StandardBooking

        /** A delivery, under the name the fleet fetchers use. */
        val DELIVERY = DeliveryBooking
    }
}
