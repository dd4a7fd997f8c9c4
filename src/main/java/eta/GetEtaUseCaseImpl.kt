/*
 * Fetches an ETA from the data source and returns it as a positive whole number, turning every
 * other outcome into an AppError.
 */
package eta

import app.error.AppError
import app.eta2.EtaDataSource
import app.eta2.EtaDataSourceImpl
import app.result.Result

class GetEtaUseCaseImpl(
    dataSource: EtaDataSourceImpl
) : EtaUseCase {

    private val dataSource: EtaDataSource = dataSource

    override suspend fun getEtaMinutes(
        latitude: Double,
        longitude: Double
    ): Result<Int> {
        return when (val result = dataSource.getEta(latitude, longitude)) {
            is Result.ResultSuccess -> {
                // A null duration returns an error straight from the function rather than from the
                // when branch.
                val value = result.data.duration?.toInt() ?: return Result.ResultError(AppError(
                    "Invalid Eta value returned from data source"))
                if (value > 0)
                    Result.ResultSuccess(value)
                else Result.ResultError(AppError(
                    "Invalid Eta value returned from data source - value must be greater than 0"))
            } else -> {
                Result.ResultError(AppError(
                    "Error fetching eta from data source"))
            }
        }
    }
}
