/*
 * Turns coupon API calls into domain results. Each method runs its request through the client's
 * safeExecute, then maps the NetworkResult into a Result. Response bodies become domain coupons,
 * HTTP error bodies become an AppError, and any other failure gets a fixed message.
 */
package app.coupon3

import app.core.NetworkClient
import app.core.NetworkResult
import app.result.Result
import coupons.toDomainCoupon
import com.belronex.core.data.model.coupon.CouponRequestBody
import coupon2.CouponRepository
import domain.DomainCoupons
import app.error.AppError
import app.di.toAppError

// Coupon network data source

class CouponNetworkDataSource (
    private val couponApi: NetworkClient<CouponApi>
) : CouponRepository {

    /**
     * Sends the body to the create endpoint. A successful response with a null body still counts
     * as an error.
     */
    override suspend fun applyCoupon(body: CouponRequestBody): Result<List<DomainCoupons>> {
        return when (val response = couponApi.safeExecute { couponApi.service.createCoupon(body) }) {
            is NetworkResult.Success -> {
                if (response.body != null) {
                    Result.ResultSuccess(response.body.map { it.toDomainCoupon() })
                } else {
                    Result.ResultError(AppError("network response error - invalid null response body"))
                }
            }
            is NetworkResult.HttpError -> {
                // HTTP failures keep the server's error body, converted by toAppError, instead of
                // the generic message.
                Result.ResultError(response.errorBody.toAppError())
            }
            else -> {
                // Any other NetworkResult variant lands here with a fixed message.
                Result.ResultError(AppError("network error - unable to redeem code"))
            }
        }
    }

    override suspend fun fetchCouponDetails(maxPerPage: Int, filter: String, offerId: String?): Result<List<DomainCoupons>> {
        // Always requests page 0, so only the first maxPerPage coupons are returned.
        return when (val response = couponApi.safeExecute { couponApi.service.fetchCoupons(0, maxPerPage, filter, offerId) }) {
            is NetworkResult.Success -> {
                if (response.body != null) {
                    Result.ResultSuccess(response.body.map { it.toDomainCoupon() })
                } else {
                    Result.ResultError(AppError("network response error - invalid null response body"))
                }
            }
            is NetworkResult.HttpError -> {
                Result.ResultError(response.errorBody.toAppError())
            }
            else -> {
                Result.ResultError(AppError("network error - unable to fetch coupons"))
            }
        }
    }
}
