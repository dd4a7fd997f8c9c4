/*
 * Contract for fetching the current booking's coupon as a Result.
 */
package coupon

import app.result.Result
import vouchers.DomainCoupons

interface CouponUseCase {
    suspend fun getCoupon(): Result<DomainCoupons>
}
