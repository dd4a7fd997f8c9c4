/*
 * Holds everything known about one booking in a single data object: addresses, timing, status,
 * driver and vehicle, pricing and payment, and extras such as coupon, flight, delivery and
 * waiting-screen settings. It has no behaviour of its own, so callers read and set its properties
 * directly. Every property has a default, so an empty instance can be built and then filled in
 * piece by piece.
 */
package app.booking.domain

import app.booking.DomainEta
import app.fare2.DomainFare
import app.elrevio.domain.DomainFields
import app.payment.methods.BookingPaymentMethod
import app.payment.methods.PaymentMetadata
import app.payment.methods.PaymentMethod2
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.booking.DomainBookingPricing
import flight.FlightInfo
import java.time.ZonedDateTime
import amount.AmountModel
import coupons.DomainCoupons

/**
 * Every property defaults to null except the two Boolean flags, which default to false. The var
 * properties can be changed after construction. Data class equals and hashCode use all of them, so
 * a changed instance no longer equals its earlier copies and is no longer found by lookups in a
 * hash set that already holds it.
 */
data class DomainBooking(
    val version: Int? = null,
    var bookingId: String? = null,
    val dispatchId: String? = null,
    var offer: DomainOffer? = null,
    val createdDate: ZonedDateTime? = null,
    var pickupDate: ZonedDateTime? = null,
    var status: BookingStatus2? = null,
    var pickup: DomainAddress? = null,
    var destination: DomainAddress? = null,
    var vias: List<DomainAddress>? = null,
    val driver: BookingTrip2? = null,
    val vehicle: DomainVehicle? = null,
    var arrivalEta: DomainEta? = null,
    val destinationEtaMinutes: DomainEta? = null,
    val pricing: DomainBookingPricing? = null,
    var paymentMethod: PaymentMethod2? = null,
    val paymentMethodTypeV2: BookingPaymentMethod? = null,
    val paymentMetadata: PaymentMetadata? = null,
    val tip: AmountModel? = null,
    var fields: DomainFields? = null,
    var notes: String? = null,
    var deliveryInfo: DomainDeliveryInfo? = null,
    val waitingType: DomainWaitingType? = null,
    val waitingTime: Int? = null,
    var coupon: DomainCoupons? = null,
    var pairingIntentId: String? = null,
    val department: String? = null,
    val rating: DomainRating? = null,
    var flightInfo: FlightInfo? = null,
    val fare: DomainFare? = null,
    val scheduleType: DomainScheduleType? = null,
    var elnoViaShareUrl: String? = null,
    var isDuplicateBookingAcknowledged: Boolean = false,
    /**
     * Flag to show if the bookings pickup label was added by the user (true) or not (false).
     */
    var originLabelWasAddedByUser: Boolean = false,
    val requiresPaymentAuthorization: Boolean? = null,
    val clientPaymentSecret: String? = null,
    val currentActiveBooking: DomainCurrentActiveBooking? = null,
    val googleFleetEngine: ActiveSession? = null,
    val passengerAppWaitingScreenConfig: DomainPassengerWaitingConfig? = null
)
