/*
 * Fetches a trip token through the TokenApi service and turns the NetworkResult into a Result.
 */
package raltara

import app.core.AppError
import app.core.BelroNexNetworkClient
import app.core.NetworkResult
import app.di.toAppError
import app.result.Result
import com.belronex.core.data.model.costumerSdk.RaltaRaTokenResponse

class TokenDataSourceImpl(
    private val api: BelroNexNetworkClient<TokenApi>
): TokenDataSource {

    override suspend fun getToken(tripId: String): Result<RaltaRaTokenResponse> {
        // The when covers every NetworkResult case without an else. A successful reply with an
        // empty body still becomes ResultError, so only a non-null body reaches ResultSuccess.
        return when (val networkResult = api.safeExecute { api.service.getToken(tripId) }) {
            is NetworkResult.Success ->
                networkResult.body?.let { data ->
                    Result.ResultSuccess(data)
                }
                ?: run {
                    Result.ResultError(
                        AppError("network response error - invalid null response body")
                    )
                }
            is NetworkResult.HttpError ->
                Result.ResultError(networkResult.errorBody.toAppError())
            is NetworkResult.ExceptionError ->
                Result.ResultError(AppError("network error - unable to get token"))
        }
    }
}
