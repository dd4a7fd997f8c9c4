/*
 * Runs the ETA request through the NetworkClient wrapper and turns its NetworkResult into a
 * Result. A success needs a body, and HTTP errors become AppErrors built from the error body.
 */
package app.eta2

import app.core.NetworkClient
import app.core.NetworkResult
import app.di.toAppError
import app.error.AppError
import app.result.Result
import com.belronex.core.data.model.eta.EtaResponse

public class EtaDataSourceImpl(
    private val api: NetworkClient<EtaApi>,
) : EtaDataSource {
    override suspend fun getEta(latitude: Double, longitude: Double): Result<EtaResponse> {
        return when (val etaResponse = api.safeExecute { api.service.getPickupEta(latitude, longitude) }) {
            is NetworkResult.Success -> {
                // A successful response with no body still counts as an error.
                if (etaResponse.body != null) {
                    Result.ResultSuccess(etaResponse.body)
                } else {
                    Result.ResultError(error = AppError(message = "network response error - invalid null response body"))
                }
            }
            is NetworkResult.HttpError -> Result.ResultError(error = etaResponse.errorBody.toAppError())
            else -> Result.ResultError(error = AppError(message = "network error - unable to get eta"))
        }
    }
}
