package app.address

import app.error.AppError
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress
import datasource.AddressDataSource
import location.Coordinates
import model.AddressSuggestions
import java.util.Locale

/**
 * Reads addresses from the backend's geocoding through the address data source, in the device's
 * language. A blank query is answered with no suggestions and no request; a point with no address
 * is an error.
 */
class AddressRepositoryImpl(
    private val dataSource: AddressDataSource,
) : AddressRepository {

    override suspend fun getSuggestions(query: String, countryCode: String, near: Coordinates?): Result<AddressSuggestions> {
        if (query.isBlank()) return Result.ResultSuccess(AddressSuggestions(emptyList()))
        return dataSource.fetchAddressSuggestions(query.trim(), language(), countryCode, near?.latitude, near?.longitude)
    }

    override suspend fun getSuggestionDetails(suggestionId: String): Result<DomainAddress> =
        dataSource.fetchAddressSuggestionDetails(suggestionId, language())

    override suspend fun getAddressAt(coordinates: Coordinates): Result<DomainAddress> =
        when (val result = dataSource.fetchAddresses(language(), coordinates.latitude, coordinates.longitude, 1)) {
            is Result.ResultSuccess -> result.data.addresses.firstOrNull()
                ?.let { Result.ResultSuccess(it) }
                ?: Result.ResultError(AppError("No address at ${coordinates.latitude},${coordinates.longitude}"))
            is Result.ResultError -> result
        }

    private fun language(): String = Locale.getDefault().language
}
