package app.coupon3

import com.belronex.core.data.model.coupon.Coupon
import com.belronex.core.data.model.coupon.CouponRequestBody
import j20.a0_2
import l20.a_2
import l20.f_2
import l20.o_2
import l20.t_2

interface CouponApi {

    /**
     * Creation uses the v2 path while listing stays on v1. Both return a list of coupons.
     */
    @o_2("/v2/coupons")
    suspend fun createCoupon(@a_2 body: CouponRequestBody): a0_2<List<Coupon>>

    @f_2("/v1/coupons")
    suspend fun fetchCoupons(
        @t_2("page") page: Int,
        @t_2("maxPerPage") maxPerPage: Int,
        @t_2("filter") filter: String,
        @t_2("offerId") offerId: String
    ): a0_2<List<Coupon>>
}
