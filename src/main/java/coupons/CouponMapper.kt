package coupons

import app.booking.mapper.toDomainMonetaryAmount
import com.belronex.core.data.model.coupon.Coupon
import com.belronex.core.data.model.coupon.CouponRequest
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException

/**
 * A booking carries one coupon: the first one the backend lists, or null when it lists none.
 */
fun List<Coupon>?.toDomainCoupons(): DomainCoupons? =
    this?.firstOrNull()?.toDomainCoupon()

/**
 * Maps one coupon, reading its expiry as ISO-8601 text; an unreadable expiry stays null.
 */
fun Coupon.toDomainCoupon(): DomainCoupons =
    DomainCoupons(
        id = id,
        code = code,
        amount = toDomainMonetaryAmount(discount),
        expiry = expiresAt?.let {
            try {
                ZonedDateTime.parse(it)
            } catch (e: DateTimeParseException) {
                null
            }
        },
    )

/**
 * The coupons a booking request applies, named by id and code.
 */
fun List<DomainCoupons>.toCouponRequests(): List<CouponRequest> =
    map { CouponRequest(id = it.id, code = it.code) }
