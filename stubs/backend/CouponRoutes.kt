// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): the passenger's coupons.
// Serves GET v1/coupons (the passenger's coupons, a page of them, filtered by state) and POST v2/coupons
// (redeems a promo code: the coupon joins the passenger's list, which is answered) from the in-memory
// state below. Promo codes are issued through [issueCode]; a code is redeemed once, before it expires.
package backend

import standin.respondJson
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class CouponRoutes(private val clock: () -> Instant = Instant::now) : BackendRoutes {

    /** A discount in the shape of the app's MonetaryAmount: [base] "currency" (value in cents) or "percentage". */
    data class Discount(val value: Double, val base: String, val amount: Double? = null)

    /** A coupon in the shape of the app's Coupon (expiresAt: ISO-8601 text). */
    data class CouponEntry(val id: String, val code: String, val discount: Discount, val expiresAt: String?)

    /** A promo code the passenger may redeem: its discount and how long a coupon from it lasts. */
    private data class IssuedCode(val discount: Discount, val validFor: java.time.Duration?, val expiresAt: Instant?)

    private data class ErrorBody(val code: String, val message: String)

    private val issued = ConcurrentHashMap<String, IssuedCode>()

    /** The passenger's coupons, in the order they were redeemed. */
    private val coupons = CopyOnWriteArrayList<CouponEntry>()

    /** The passenger's coupons (for tests and the other route groups). */
    fun coupons(): List<CouponEntry> = coupons.toList()

    /**
     * Issues promo [code] (codes are matched without regard to case): a coupon redeemed from it gives
     * [discount] and expires [validFor] after redemption, or at [expiresAt] when given (never when both are null).
     */
    fun issueCode(code: String, discount: Discount, validFor: java.time.Duration? = null, expiresAt: Instant? = null) {
        require(code.isNotBlank()) { "code must not be blank" }
        require(discount.base == "currency" || discount.base == "percentage") { "base is currency or percentage" }
        issued[code.trim().uppercase()] = IssuedCode(discount, validFor, expiresAt)
    }

    /** The coupon with [id] when it is the passenger's and usable now (not expired); used by bookings. */
    fun usableCoupon(id: String?): CouponEntry? = coupons.firstOrNull { it.id == id && !it.isExpired() }

    private fun CouponEntry.isExpired(): Boolean = expiresAt?.let { Instant.parse(it) <= clock() } ?: false

    override fun serve(request: BackendRequest): Boolean {
        val exchange = request.exchange
        when {
            request.method == "GET" && request.path == "v1/coupons" -> {
                val page = request.query["page"]?.toIntOrNull() ?: 0
                val perPage = request.query["maxPerPage"]?.toIntOrNull() ?: 20
                if (page < 0 || perPage <= 0) {
                    exchange.respondJson(400, ErrorBody("BAD_REQUEST", "page must be >= 0 and maxPerPage > 0"))
                    return true
                }
                // "expired" lists the coupons past their date, "all" every coupon, anything else the usable ones.
                val listed = when (request.query["filter"]?.lowercase()) {
                    "expired", "inactive" -> coupons.filter { it.isExpired() }
                    "all" -> coupons.toList()
                    else -> coupons.filter { !it.isExpired() }
                }
                exchange.respondJson(200, listed.drop(page * perPage).take(perPage))
            }
            request.method == "POST" && request.path == "v2/coupons" -> {
                val code = request.body.get("code")?.takeIf { it.isJsonPrimitive }?.asString?.trim()?.uppercase()
                val issuedCode = code?.let { issued[it] }
                when {
                    code.isNullOrEmpty() -> exchange.respondJson(400, ErrorBody("BAD_REQUEST", "code is required"))
                    issuedCode == null -> exchange.respondJson(404, ErrorBody("COUPON_NOT_FOUND", "No promo code $code"))
                    issuedCode.expiresAt != null && issuedCode.expiresAt <= clock() ->
                        exchange.respondJson(410, ErrorBody("COUPON_EXPIRED", "Promo code $code has expired"))
                    coupons.any { it.code == code } ->
                        exchange.respondJson(409, ErrorBody("COUPON_ALREADY_REDEEMED", "Promo code $code is already redeemed"))
                    else -> {
                        val expiry = issuedCode.expiresAt ?: issuedCode.validFor?.let { clock().plus(it) }
                        coupons += CouponEntry(
                            id = "cp_" + UUID.randomUUID().toString().replace("-", "").take(16),
                            code = code,
                            discount = issuedCode.discount,
                            expiresAt = expiry?.toString(),
                        )
                        exchange.respondJson(200, coupons.filter { !it.isExpired() })
                    }
                }
            }
            else -> return false
        }
        return true
    }
}
