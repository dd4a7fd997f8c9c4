/*
 * Declares the Retrofit coupon endpoints: a POST that sends a request body and a paged, filtered
 * GET, each returning the raw Response.
 */
package app.coupon3

import com.belronex.core.data.model.coupon.Coupon
import com.belronex.core.data.model.coupon.CouponRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CouponApi {

    @POST("/v2/coupons")
    suspend fun createCoupon(@Body body: CouponRequestBody): Response<List<Coupon>>

    /**
     * Retrofit leaves a null offerId out of the query string, so the parameter is optional.
     */
    @GET("/v1/coupons")
    suspend fun fetchCoupons(
        @Query("page") page: Int,
        @Query("maxPerPage") maxPerPage: Int,
        @Query("filter") filter: String,
        @Query("offerId") offerId: String?
    ): Response<List<Coupon>>
}
