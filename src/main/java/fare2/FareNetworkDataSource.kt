/*
 * Fetches a fare through FareApi and turns the outcome into a Result of DomainFare. The call runs
 * inside NetworkClient.safeExecute, and each kind of outcome maps to one branch: a usable body
 * becomes ResultSuccess, while missing data or failures become ResultError with an AppError.
 */
package fare2

import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.fare.FareType
import com.belronex.core.data.model.fare.FetchFareRequestBody
import app.core.NetworkClient
import app.core.NetworkResult.HttpError
import app.core.NetworkResult.Success
import app.core.letBothNonNull
import app.di.toAppError
import app.error.AppError
import fare.FareService
import app.fare2.DomainFare
import app.fare2.DomainFareType
import app.booking.mapper.PairFactory
import app.booking.mapper.toDomainMonetaryAmount
import app.result.Result
import app.result.Result.ResultError
import app.result.Result.ResultSuccess

class FareNetworkDataSource(private val fareApi: NetworkClient<FareApi>) : FareService {
    override suspend fun fetchFare(
        body: FetchFareRequestBody,
        corporationId: String,
        paymentMethodType: PaymentMethodTypeV2?,
        couponIds: List<String>,
    ): Result<DomainFare> {
        // The payment method goes out as its enum name, or null when absent. The coupon ids go out
        // as the repeated query key couponIds[].
        return when (val result = fareApi.safeExecute {
            fareApi.service.fetchFare(corporationId, paymentMethodType?.name, couponIds, body)
        }
        ) {
            is Success -> {
                // A null body and a body whose type is null give two different errors. For
                // example, a body with a price but no type yields "Unable to map response to
                // DomainFare".
                result.body?.let { response ->
                    response.type?.run {
                        DomainFare(
                            price = response.price,
                            roundedPrice = response.roundedPrice,
                            priceRange = letBothNonNull(
                                response.minimumFare,
                                response.maximumFare,
                                PairFactory
                            ),
                            surgePrice = response.surgePrice.toDomainMonetaryAmount(),
                            type = when (this) {
                                // This `when` is used as an expression over the enum, so it must
                                // cover every FareType. A new FareType value will not compile
                                // until it is mapped here.
                                FareType.FIXED -> DomainFareType.FIXED
                                FareType.ESTIMATE -> DomainFareType.ESTIMATED
                                FareType.RANGE -> DomainFareType.RANGE
                            },
                        )
                    }?.let { domainFare ->
                        ResultSuccess(domainFare)
                    } ?: ResultError(
                        AppError("Unable to map response to DomainFare")
                    )
                } ?: ResultError(
                    AppError("network response error - invalid null response body")
                )
            }

            else -> {
                // Only HttpError carries an error body to convert. Every other non-success outcome
                // falls to the generic message.
                when (result) {
                    is HttpError -> {
                        ResultError(result.errorBody.toAppError())
                    }

                    else -> {
                        ResultError(AppError("network error - unable to fetch fare"))
                    }
                }
            }
        }
    }
}
