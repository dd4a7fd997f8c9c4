/*
 * Reads the IxbeRia configuration through the PartnerConfigurationSource contract. Success data is
 * passed on unchanged; any repository error becomes an AppError.
 */
package app.ixberia

import app.configuration.ConfigurationRepository
import app.error.AppError
import app.result.Result

class GetIxbeRiaConfigurationUseCase(
    private val repository: ConfigurationRepository
) : PartnerConfigurationSource<Result<GetIxbeRiaConfigurationServiceDto>> {

    override suspend fun fetchConfiguration(): Result<GetIxbeRiaConfigurationServiceDto> {
        // The repository's own error is discarded, so callers always see the same fixed message
        // whatever the cause.
        return when (val result = repository.getIxbeRiaConfiguration()) {
            is Result.ResultSuccess -> Result.ResultSuccess(result.data)
            is Result.ResultError -> Result.ResultError(
                AppError(
                    message = "Partner delivery is not enabled"
                )
            )
        }
    }
}
