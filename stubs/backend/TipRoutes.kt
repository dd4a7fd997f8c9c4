// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): tips paid after the ride.
// Serves POST v1/bookings/{id}/tip-payment (body: payment {paymentMethodType, paymentMethodId}, tip {value, base,
// amount}): the tip of a finished booking is charged to one of the passenger's payment methods (PaymentRoutes)
// and answered as a TipCapturedResponse {capturedTip {amount, currency}}. A "percentage" tip is taken of the
// booking's estimated fare (BookingRoutes.estimatedFare). A booking is tipped once; the charges are kept below.
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import standin.respondJson
import java.util.concurrent.ConcurrentHashMap

class TipRoutes(
    private val bookings: BookingRoutes,
    private val payments: PaymentRoutes? = null,
) : BackendRoutes {

    /** A tip charged for a booking. */
    data class TipCharge(val bookingId: String, val amount: Double, val currency: String, val paymentMethodId: String?)

    private data class CapturedTip(val amount: Double, val currency: String)

    private data class TipCapturedResponse(val capturedTip: CapturedTip)

    private data class ErrorBody(val code: String, val message: String)

    private val charges = ConcurrentHashMap<String, TipCharge>()

    /** The tip charged for booking [bookingId], if any. */
    fun charge(bookingId: String): TipCharge? = charges[bookingId]

    override fun serve(request: BackendRequest): Boolean {
        val s = request.segments
        if (!(s.size == 4 && s[0] == "v1" && s[1] == "bookings" && s[3] == "tip-payment" && request.method == "POST")) return false
        val id = s[2]
        val exchange = request.exchange
        val booking = bookings.booking(id)
        if (booking == null) {
            exchange.respondJson(404, ErrorBody("BOOKING_NOT_FOUND", "No booking $id"))
            return true
        }
        if (booking.status !in TIPPABLE) {
            exchange.respondJson(409, ErrorBody("BOOKING_NOT_COMPLETED", "Booking $id is ${booking.status}"))
            return true
        }
        if (charges.containsKey(id)) {
            exchange.respondJson(409, ErrorBody("TIP_ALREADY_PAID", "Booking $id has been tipped"))
            return true
        }
        val tip = request.body.getAsJsonObject("tip")
        val value = tip?.number("value")
        if (tip == null || value == null || value <= 0) {
            exchange.respondJson(400, ErrorBody("BAD_REQUEST", "tip.value must be above zero"))
            return true
        }
        val payment = request.body.getAsJsonObject("payment")
        val methodId = payment?.text("paymentMethodId")
        val methodType = payment?.text("paymentMethodType")
        val known = payments?.paymentMethods()
        if (methodId != null && known != null && known.none { it.id == methodId }) {
            exchange.respondJson(400, ErrorBody("PAYMENT_METHOD_NOT_FOUND", "No payment method $methodId"))
            return true
        }
        if (methodId == null && methodType == null) {
            exchange.respondJson(400, ErrorBody("BAD_REQUEST", "payment is required"))
            return true
        }
        val amount = when (tip.text("base")) {
            "percentage" -> tip.number("amount") ?: (bookings.estimatedFare(booking) * value / 100.0)
            else -> value
        }
        val rounded = Math.round(amount * 100) / 100.0
        charges[id] = TipCharge(id, rounded, OfferRoutes.CURRENCY, methodId)
        // The booking shows the tip paid from now on (the app's poll sees it).
        bookings.addBooking(booking.copy(tip = BookingRoutes.Amount(value, tip.text("base"), rounded), version = booking.version + 1))
        exchange.respondJson(200, TipCapturedResponse(CapturedTip(rounded, OfferRoutes.CURRENCY)))
        return true
    }

    private fun JsonObject.number(name: String): Double? =
        get(name)?.takeIf(JsonElement::isJsonPrimitive)?.asString?.toDoubleOrNull()

    companion object {
        /** Statuses of bookings whose ride took place (a tip may be paid for them). */
        val TIPPABLE = setOf("COMPLETE", "COMPLETED", "ARCHIVE_COMPLETE", "PAYMENT", "DROPPINGOFF")
    }
}
