/*
 * Builds the trip details of a tracked booking from the domain booking. It formats the pickup date
 * and time with the two given formatters and the price with a price formatter made from the
 * application context. Each of the three parts is null when the booking lacks the data for it.
 */
package mapping

import android.content.Context
import app.booking.domain.DomainBooking
import app.format.ContextPriceFormatter
import app.format.ZonedDateFormatter
import app.model.AddressInfoCellModel
import bookingdetails.BookingDetailsModel
import fi.taksitampere.mobile.R
import message.MessageContent

/**
 * The trip details of a booking being tracked: its addresses with the pickup date and time, the
 * vehicle type booked and the price (the booking's fare, else its pricing's total) in [currency].
 */
fun mapBookingDetails(
    context: Context,
    booking: DomainBooking,
    dateFormatter: ZonedDateFormatter,
    timeFormatter: ZonedDateFormatter,
    currency: String,
): BookingDetailsModel {
    val pickup = booking.pickup?.description
    val destination = booking.destination?.description
    val date = booking.pickupDate?.let { dateFormatter.formatDate(it) }
    val time = booking.pickupDate?.let { timeFormatter.formatDate(it) }
    // The fare's exact price wins over its rounded one. With no fare, or a fare with neither
    // value, the pricing total is used. For example, a price of null with a rounded price of 12
    // gives 12.
    val price = booking.fare?.let { it.price ?: it.roundedPrice } ?: booking.pricing?.totalPrice
    // The address cell is made when pickup, destination or date is known; a time alone does not
    // make one. Vias drop missing and empty descriptions.
    return BookingDetailsModel(
        addressInfo = if (pickup != null || destination != null || date != null) {
            AddressInfoCellModel(
                id = booking.bookingId,
                time = time,
                date = date,
                pickup = pickup,
                destination = destination,
                vias = booking.vias?.mapNotNull { it.description }?.filter { it.isNotEmpty() } ?: emptyList(),
                isInProgress = true,
                status = booking.status ?: app.booking.domain.BookingStatus2.UNKNOWN,
                scheduleType = booking.scheduleType,
            )
        } else null,
        vehicle = booking.offer?.let {
            // The vehicle row comes only from the booked offer; with no offer there is no row.
            MessageContent(title = context.getString(R.string.generic_header_vehicle_type), subtitle = it.name)
        },
        price = price?.let {
            // The formatter needs the application context to be an Application, since it is cast
            // to one.
            MessageContent(
                title = context.getString(R.string.assigning_driver_fee_row_total),
                subtitle = ContextPriceFormatter(context.applicationContext as android.app.Application).formatPrice(it, currency),
            )
        },
    )
}
