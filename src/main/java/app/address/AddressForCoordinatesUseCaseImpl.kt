/*
 * Resolves coordinates to one address by asking the geocoding source for addresses in the device's
 * language and keeping only the first entry. A failed lookup and an empty address list both
 * produce the same "no address" error, so callers cannot tell them apart.
 */
package app.address

import app.error.AppError
import app.geocoding.AddressDataSource
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress
import java.util.Locale

class AddressForCoordinatesUseCaseImpl(
    private val geocodingService: AddressDataSource,
) : AddressForCoordinatesUseCase {
    override suspend fun fetchAddress(
        latitude: Double,
        longitude: Double,
    ): app.result.Result<DomainAddress> {
        val result = geocodingService.fetchAddresses(
            language = java.util.Locale.getDefault().language,
            latitude = latitude,
            longitude = longitude,
            1,
        )
        return when (result) {
            is Result.ResultSuccess -> {
                // firstOrNull turns an empty list into null instead of throwing.
                val address = result.data.addresses.firstOrNull()
                return if (address != null) {
                    app.result.Result.ResultSuccess(address)
                } else {
                    app.result.Result.ResultError(AppError("no address"))
                }
            }

            else -> app.result.Result.ResultError(AppError("no address"))
        }
    }
}
