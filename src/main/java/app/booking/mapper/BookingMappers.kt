/*
 * Gives each BookingMapper conversion a receiver-extension or top-level entry point in this
 * package. Only two functions have logic of their own: toAuthorizedBooking goes through
 * letBothNonNull and AuthorizedBookingFactory, and toCardBrand normalises the name before
 * matching. That normalising lowercases and drops spaces and underscores, so "American_Express"
 * becomes "americanexpress" and gives AMEX, and "Diners Club" becomes "dinersclub". A null
 * receiver falls to the else branch, which gives UNKNOWN.
 */
package app.booking.mapper

import app.booking.domain.BookingRequest
import app.core.letBothNonNull
import app.booking.domain.DomainBooking
import app.payment.methods.PaymentMethod2
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.BookingPricing
import com.belronex.core.data.model.booking.network.BookingRating
import com.belronex.core.data.model.booking.network.BookingRequestPayment
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingVehicle
import com.belronex.core.data.model.booking.network.BookingWaitingType
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.RequestBookingResponse
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.payment.DomainCard

/*
 * The mappings of BookingMapper under the forms its callers use: as extensions on the network
 * models, and as package-level functions.
 */

fun Booking.toDomainBooking(): DomainBooking = BookingMapper.toDomainBooking(this)

fun ConfirmBookingResponse.toDomainBookingFromConfirmation(): DomainBooking =
    BookingMapper.toDomainBookingFromConfirmation(this)

/**
 * The accepted request, or null when the response lacks the booking id or the confirmation flag.
 */
fun RequestBookingResponse.toAuthorizedBooking(): BookingRequest? =
    letBothNonNull(bookingId, requiresConfirmation, AuthorizedBookingFactory(this))

/**
 * The receiver may be null, so a booking with no payment method still reaches
 * BookingMapper.toRequestPayment along with the secret, and BookingMapper decides the result for
 * null.
 */
fun PaymentMethod2?.toRequestPayment(clientPaymentSecret: String?): BookingRequestPayment? =
    BookingMapper.toRequestPayment(this, clientPaymentSecret)

fun toDomainAddress(location: BookingLocation?): DomainAddress? = BookingMapper.toDomainAddress(location)

fun toDomainAddresses(locations: List<BookingLocation>?): ArrayList<DomainAddress>? =
    BookingMapper.toDomainAddresses(locations)

/**
 * addedByUser is passed straight through, while the list form toBookingLocations takes no such
 * flag.
 */
fun toBookingLocation(address: DomainAddress?, addedByUser: Boolean): BookingLocation? =
    BookingMapper.toBookingLocation(address, addedByUser)

fun toBookingLocations(addresses: List<DomainAddress>?): ArrayList<BookingLocation>? =
    BookingMapper.toBookingLocations(addresses)

/**
 * The state comes from both the backend status and whether a vehicle is assigned, so callers must
 * supply both.
 */
fun toDomainBookingState(status: BookingStatus?, hasAssignedVehicle: Boolean) =
    BookingMapper.toDomainBookingState(status, hasAssignedVehicle)

/**
 * This forwarder and the ones below declare no return type, so each takes BookingMapper's, and a
 * change there changes the type these callers see.
 */
fun toDomainPricing(pricing: BookingPricing?) = BookingMapper.toDomainPricing(pricing)

fun toDomainVehicle(vehicle: BookingVehicle?) = BookingMapper.toDomainVehicle(vehicle)

fun toPaymentMethod(payment: BookingPayment?) = BookingMapper.toPaymentMethod(payment)

fun toWaitingType(waitingType: BookingWaitingType?) = BookingMapper.toWaitingType(waitingType)

fun extractRating(ratings: List<BookingRating>?) = BookingMapper.extractRating(ratings)

/**
 * A card brand as the backend names it ("visa", "mastercard", "amex", ...); any other name, or
 * none, is UNKNOWN.
 */
fun String?.toCardBrand(): DomainCard.Brand =
    when (this?.lowercase()?.replace(" ", "")?.replace("_", "")) {
        "visa" -> DomainCard.Brand.VISA
        "mastercard" -> DomainCard.Brand.MASTERCARD
        "amex", "americanexpress" -> DomainCard.Brand.AMEX
        "diners", "dinersclub" -> DomainCard.Brand.DINERS_CLUB
        "discover" -> DomainCard.Brand.DISCOVER
        "jcb" -> DomainCard.Brand.JCB
        "unionpay" -> DomainCard.Brand.UNION_PAY
        else -> DomainCard.Brand.UNKNOWN
    }
