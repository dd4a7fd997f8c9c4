package coupons

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import java.time.ZonedDateTime

/**
 * A coupon the passenger redeemed: its code, the discount it gives and when it expires; [offerId] is
 * the fleet it was chosen for on the offer screen (null when not chosen for one).
 */
data class DomainCoupons(
    val id: String? = null,
    val code: String? = null,
    val amount: DomainMonetaryAmount? = null,
    val expiry: ZonedDateTime? = null,
    val offerId: String? = null,
)
