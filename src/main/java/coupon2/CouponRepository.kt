package coupon2

import com.belronex.core.data.model.coupon.CouponRequestBody
import coupon.DomainCoupons
import app.result.Result

/**
 * Coupon operations; applying a coupon yields the resulting coupon list or an error.
 */
interface CouponRepository {
    suspend fun applyCoupon(request: CouponRequestBody) : Result<List<DomainCoupons>>

    suspend fun fetchCouponDetails(id: Int, refresh: String, paymentTypeId: String?): Result<List<DomainCoupons>>

    /** Redeems promo [code]: the passenger's coupons as the backend answers them, or its error. */
    suspend fun redeemCoupon(code: String): Result<List<DomainCoupons>> = applyCoupon(CouponRequestBody(code))
}
