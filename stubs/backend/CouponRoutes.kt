// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): the passenger's coupons.
// Serves GET v1/coupons (the passenger's coupons, a page of them, filtered by state; &offerId is accepted,
// every coupon applying to every offer) and POST v2/coupons (redeems a promo code: the new coupon joins the
// passenger's list and is answered, as a list) from the in-memory state below. Promo codes are issued through
// [issueCode]; a code is redeemed once, before it expires. Refusals carry the app's coupon error codes:
// COUPON-SERVICE-01 for a code never issued, -02 for an expired code, -03 for a code already redeemed.
// At start the passenger holds two coupons, WELCOME10 (10 % off) and TAMPERE5 (5.00 off), and code SPRING15
// (15 % off) is issued but not yet redeemed (STARTING_COUPONS, STARTING_CODE).
package backend

import standin.respondJson
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class CouponRoutes(private val clock: () -> Instant = Instant::now) : BackendRoutes {

    /** A discount in the shape of the app's MonetaryAmount: [base] "currency" (value in the fare's currency) or "percentage". */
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

    init {
        STARTING_COUPONS.forEach { (code, discount) ->
            issueCode(code, discount, validFor = STARTING_VALIDITY)
            redeem(code, issued.getValue(code))
        }
        issueCode(STARTING_CODE.first, STARTING_CODE.second, validFor = STARTING_VALIDITY)
    }

    /** Redeems issued [code] (upper case): a new coupon of the passenger's, which is returned. */
    private fun redeem(code: String, issuedCode: IssuedCode): CouponEntry {
        val expiry = issuedCode.expiresAt ?: issuedCode.validFor?.let { clock().plus(it) }
        return CouponEntry(
            id = "cp_" + UUID.randomUUID().toString().replace("-", "").take(16),
            code = code,
            discount = issuedCode.discount,
            expiresAt = expiry?.toString(),
        ).also { coupons += it }
    }

    /** The coupon with [id] when it is the passenger's and usable now (not expired); used by bookings and fares. */
    fun usableCoupon(id: String?): CouponEntry? = coupons.firstOrNull { it.id == id && !it.isExpired() }

    /**
     * [price] less the discount of the passenger's usable coupon [couponId] (a percentage of it, or an
     * amount, never below zero); [price] itself without such a coupon.
     */
    fun discounted(price: Double, couponId: String?): Double {
        val discount = usableCoupon(couponId)?.discount ?: return price
        return when (discount.base) {
            "percentage" -> price * (100 - discount.value.coerceIn(0.0, 100.0)) / 100.0
            else -> (price - discount.value).coerceAtLeast(0.0)
        }
    }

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
                    issuedCode == null -> exchange.respondJson(404, ErrorBody(INVALID, "No promo code $code"))
                    issuedCode.expiresAt != null && issuedCode.expiresAt <= clock() ->
                        exchange.respondJson(410, ErrorBody(EXPIRED, "Promo code $code has expired"))
                    coupons.any { it.code == code } ->
                        exchange.respondJson(409, ErrorBody(ALREADY_REDEEMED, "Promo code $code is already redeemed"))
                    else -> exchange.respondJson(200, listOf(redeem(code, issuedCode)))
                }
            }
            else -> return false
        }
        return true
    }

    companion object {
        /** The app's error codes for a refused promo code (never issued, expired, already redeemed). */
        const val INVALID = "COUPON-SERVICE-01"
        const val EXPIRED = "COUPON-SERVICE-02"
        const val ALREADY_REDEEMED = "COUPON-SERVICE-03"

        /** The coupons the passenger holds at start. */
        val STARTING_COUPONS = listOf(
            "WELCOME10" to Discount(10.0, "percentage"),
            "TAMPERE5" to Discount(5.0, "currency"),
        )

        /** A promo code issued at start that the passenger may add. */
        val STARTING_CODE = "SPRING15" to Discount(15.0, "percentage")

        /** How long the starting coupons (and the starting code's coupon) last from their redemption. */
        val STARTING_VALIDITY: java.time.Duration = java.time.Duration.ofDays(30)
    }
}
