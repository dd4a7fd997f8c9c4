/*
 * Asks the network whether a latitude/longitude point has coverage and maps the outcome into a
 * Result. The call runs inside the client's safeExecute, and the type of the returned
 * NetworkResult picks the branch. Only a success whose body and coverage flag are both present
 * yields Result.Success.
 */
package app.coverage

import app.core.NetworkClient
import app.core.NetworkResult
import app.result.Result
import datasource.CoverageDataSource
import app.error.AppError
import app.di.toAppError

class CoverageNetworkDataSource(private val apiService: NetworkClient<CoverageService>) :
    CoverageDataSource {

    override suspend fun getCoverage(
        latitude: Double,
        longitude: Double
    ): Result<Boolean> {
        return when (val networkResult = apiService.safeExecute {
            apiService.service.getCoverage(latitude, longitude)
        }) {
            is NetworkResult.Success -> {
                val coverageResponse = networkResult.body
                if (coverageResponse != null) {
                    val coverage = coverageResponse.coverage
                    if (coverage != null) {
                        Result.Success(coverage)
                    } else {
                        Result.Error(AppError("network response error - coverage is null"))
                    }
                } else {
                    Result.Error(AppError("network response error - invalid null response body"))
                }
            }

            is NetworkResult.HttpError -> Result.Error(networkResult.errorBody.toAppError())
            else -> Result.Error(AppError("network error - unable to get coverage"))
        }
    }
}
