/*
 * Builds the booking details screen model from a domain booking, turning each optional part of the
 * booking into a display cell that is null when its source data is missing. toBookingDetails
 * formats the pickup date with two formatters, resolves labels through the Context's string
 * resources, and hands any flight to toFlightDetails. The price cell combines FareFormatter output
 * with the fare type label and picks a footnote from the booking's pricing fees.
 */
package app.ui.mapping

import paymentdisplay.getDisplayName
import android.content.Context
import app.booking.domain.DomainBooking
import app.fare2.DomainFareType
import app.format.ZonedDateFormatter
import app.model.AddressInfoCellModel
import app.ui2.getFareTypeLabel
import bookingdetails.BookingDetailsModel
import bookingdetails.FlightInfoModel
import message.MessageContent
import fareformat.FareFormatter
import fi.taksitampere.mobile.R
import flight.FlightInfo
import strings.StringUtils

fun toBookingDetails(
    context: Context,
    booking: DomainBooking,
    dateFormatter: ZonedDateFormatter,
    timeFormatter: ZonedDateFormatter,
    fareFormatter: FareFormatter,
    currencyCode: String
): BookingDetailsModel {

    val pickup = booking.pickup?.description
    val destination = booking.destination?.description

    // Date and time both come from the same pickup instant; only the formatter differs.
    val date = booking.pickupDate?.let { dateFormatter.formatDate(it) }
    val time = booking.pickupDate?.let { timeFormatter.formatDate(it) }

    // Drops vias whose description is null or empty; a null via list yields an empty list, so the
    // address cell always gets a non-null list.
    val vias = booking.vias?.mapNotNull { via -> via.description }?.filter { it.isNotEmpty() } ?: emptyList()

    return BookingDetailsModel(
        // The address cell is only shown when there is a pickup, a destination or a date
        addressInfo = if (pickup != null || destination != null || date != null) {
            AddressInfoCellModel(
                pickup = pickup,
                vias = vias,
                destination = destination,
                time = time,
                date = date
            )
        } else {
            null
        },
        flightInfo = booking.flightInfo?.let {
            // The flight cell here is built with no click handler.
            toFlightDetails(
                context = context,
                flight = it,
                timeFormatter = timeFormatter,
                onClick = null
            )
        },
        paymentMethod = booking.paymentMethod?.let {
            MessageContent(
                title = context.getString(R.string.generic_header_payment_method),
                subtitle = it.getDisplayName(context)
            )
        },
        vehicle = booking.offer?.let {
            MessageContent(
                title = context.getString(R.string.generic_header_vehicle_type),
                subtitle = it.name
            )
        },
        price = booking.fare?.let { domainFare ->
            val mainFareText =
                fareFormatter.formatPrice(domainFare.price, currencyCode)
            val fareTypeLabelText =
                context.getFareTypeLabel(domainFare)
            MessageContent(
                title = fareTypeLabelText?.let {
                    // With a label the title reads as price, dash, label, so a formatted price P
                    // and label L give "P - L"; without a label it is the price alone.
                    StringUtils.concat(mainFareText, " - ", it)
                } ?: mainFareText,
                subtitle = when (domainFare.type) {
                    // Fixed fares have no footnote; every other fare type gets the generic
                    // footnote, extended from the pricing fees when pricing is present.
                    DomainFareType.FIXED -> null
                    else -> booking.pricing?.let { pricing ->
                        val sb = StringBuilder(
                            context.getString(
                                R.string.fare_footnote_description
                            )
                        )
                        val cancellationFees = pricing.cancellationFees
                        // A fee counts only when it is non-null and above zero, so a zero or
                        // negative amount is treated as no fee.
                        val hasCancellationFees =
                            cancellationFees != null && cancellationFees.toDouble() > 0.0
                        val noShowFee = pricing.noShowFee
                        val hasNoShowFee =
                            noShowFee != null && noShowFee.toDouble() > 0.0
                        // Example: cancellation fees 5 and no-show fee 0 select the
                        // cancellation-only paragraph; both above zero select the combined one;
                        // neither leaves the base footnote unchanged. Each paragraph starts with a
                        // blank line.
                        val paragraph = if (hasCancellationFees && hasNoShowFee) {
                            "\n\n" + context.getString(R.string.fare_footnote_description_noshow_cancellationfee)
                        } else if (hasCancellationFees) {
                            "\n\n" + context.getString(R.string.fare_footnote_description_cancellationfeeonly)
                        } else if (hasNoShowFee) {
                            "\n\n" + context.getString(R.string.fare_footnote_description_noshowfeeonly)
                        } else {
                            null
                        }
                        paragraph?.let { sb.append(it) }
                        sb.toString()
                    }
                        ?: context.getString(R.string.fare_footnote_description)
                }
            )
        },
        canCancel = true
    )
}

/**
 * Maps flight info to a cell whose parts are null when their source field is null; the title joins
 * airline and number with " - ", so airline A and number 12 give "A - 12", just one of them gives
 * that one alone, and neither gives no title.
 */
fun toFlightDetails(
    context: Context,
    flight: FlightInfo,
    timeFormatter: ZonedDateFormatter,
    onClick: (() -> Unit)?
): FlightInfoModel {
    return FlightInfoModel(
        title = flight.takeIf { it.airline != null || it.number != null }?.let {
            listOfNotNull(it.airline, it.number).joinToString(" - ")
        },
        firstSubtitle = flight.arrivalTime?.let {
            context.getString(R.string.flight_details_arrival_time_format, timeFormatter.formatDate(it))
        },
        secondSubtitle = flight.terminal?.let {
            context.getString(R.string.flight_details_terminal_format, it)
        },
        onClick = onClick
    )
}
