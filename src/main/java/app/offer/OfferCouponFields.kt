package app.offer

import coupons.DomainCoupons
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

/** The discount the coupon gives, as the offer cell shows it. */
val DomainCoupons.discount: DomainMonetaryAmount? get() = amount
