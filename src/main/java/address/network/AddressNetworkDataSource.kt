/*
 * Turns the three address API calls into domain Result values. Each method runs its request inside
 * the client's safeExecute and then branches on the NetworkResult. A Success body is mapped to
 * domain models. An HttpError's error body goes through DensityUtils.toAppError. Any other outcome
 * becomes a fixed AppError message. A Success with a null body is reported as an error, and so is
 * a null list field for suggestions and reverse geocoding.
 */
package address.network

import com.belronex.core.domain.model.address.DomainAddress
import datasource.AddressDataSource
import app.error.AppError
import app.booking.mapper.CoordinatesMapper
import model.AddressSuggestion
import model.AddressSuggestions
import model.Addresses
import model.IconKind
import app.core.BelroNexNetworkClient
import app.core.NetworkResult.ExceptionError
import app.core.NetworkResult.HttpError
import app.core.NetworkResult.Success
import app.result.Result
import app.di.DensityUtils
import java.util.concurrent.CancellationException

/**
 * apiProvider.service is read inside each safeExecute block, so building and sending the request
 * both happen within the wrapped call.
 */
class AddressNetworkDataSource(
    private val apiProvider: BelroNexNetworkClient<AddressApi>,
) : AddressDataSource {

    /**
     * Null lat/lon are passed straight through, and the API call then omits them from the query.
     */
    override suspend fun fetchAddressSuggestions(
        search: String,
        lang: String,
        restrictInCountryCode: String,
        lat: Double?,
        lon: Double?
    ): Result<AddressSuggestions> =
        when (val result = apiProvider.safeExecute {
            apiProvider.service.getSuggestions(
                search = search,
                lang = lang,
                restrictInCountryCode = restrictInCountryCode,
                lat = lat,
                lon = lon,
            )
        }) {
            is Success -> {
                val response = result.body
                // A body with a null suggestions field drops to the error branch, but an empty
                // list gives a successful empty result. provider is GOOGLE only when source equals
                // exactly "google", and null otherwise. Suggestions with a null or blank id are
                // dropped, so three suggestions where one id is " " give two entries. A dropped id
                // never reaches orEmpty.
                response
                    ?.takeIf { it.suggestions != null }
                    ?.let { suggestionsResponse ->
                        Result.Success(
                            AddressSuggestions(
                                provider = IconKind.GOOGLE.takeIf { suggestionsResponse.source == "google" },
                                suggestions = suggestionsResponse.suggestions
                                    ?.filter { it.id.isNullOrBlank().not() }
                                    ?.map { suggestion ->
                                        AddressSuggestion(
                                            id = suggestion.id.orEmpty(),
                                            address = DomainAddress(
                                                description = suggestion.description.orEmpty(),
                                                coordinates = CoordinatesMapper.toLatLng(suggestion.info?.coordinates),
                                                types = suggestion.locationTypes,
                                                dispatchAddressId = suggestion.dispatchAddressId,
                                            )
                                        )
                                    }
                                    .orEmpty()
                            )
                        )
                    }
                    ?: run {
                        // Reached for a null body and for a body whose suggestions field is null.
                        Result.Error(AppError("network error - unexpected null response body"))
                    }
            }

            is HttpError -> {
                // Covers non-2xx replies; the message comes from the server's error body, not a
                // fixed string.
                Result.Error(DensityUtils.toAppError(result.errorBody))
            }

            is ExceptionError -> {
                // A cancelled request yields an empty result instead of an error
                if (result.exception is CancellationException) {
                    // kotlinx.coroutines' CancellationException is an alias of this class, so
                    // coroutine cancellation lands here too. The result matches a real empty
                    // search from a non-google source, because both have an empty list and a null
                    // provider.
                    Result.Success(AddressSuggestions(suggestions = emptyList(), provider = null))
                } else {
                    // Any other exception loses its details and is replaced by this fixed message.
                    Result.Error(AppError("network error - unable to fetch suggestions"))
                }
            }
        }

    /**
     * Only a null body is treated as an error here. dispatchAddressId and isPlusCode are not
     * passed, so they keep DomainAddress's defaults.
     */
    override suspend fun fetchAddressSuggestionDetails(
        suggestionId: String,
        lang: String,
    ): Result<DomainAddress> =
        when (val result = apiProvider.safeExecute {
            apiProvider.service.getSuggestionDetails(
                suggestionId = suggestionId,
                lang = lang
            )
        }) {
            is Success -> {
                result.body
                    ?.let { suggestionDetails ->
                        Result.Success(
                            DomainAddress(
                                description = suggestionDetails.description.orEmpty(),
                                coordinates = CoordinatesMapper.toLatLng(suggestionDetails.coordinates),
                                types = suggestionDetails.locationTypes,
                            )
                        )
                    }
                    ?: run {
                        Result.Error(AppError("network error - unexpected null response body"))
                    }
            }

            is HttpError -> {
                Result.Error(DensityUtils.toAppError(result.errorBody))
            }

            else -> {
                // Unlike fetchAddressSuggestions, this branch also catches cancellation and
                // reports it as an error instead of an empty success.
                Result.Error(AppError("network error - unable to fetch suggestion details"))
            }

        }

    /**
     * A null limit stays null through toString's safe call, so the limit parameter is omitted from
     * the request.
     */
    override suspend fun fetchAddresses(
        lang: String,
        lat: Double,
        lon: Double,
        limit: Int?,
    ): Result<Addresses> =
        when (val result = apiProvider.safeExecute {
            apiProvider.service.reverseGeocode(
                lang = lang,
                lat = lat,
                lon = lon,
                limit = limit?.toString()
            )
        }) {
            is Success -> {
                // A null results list is an error, while an empty one succeeds with no addresses.
                // The response source is copied as it is, and a missing isPlusCode flag becomes
                // false.
                result.body
                    ?.takeIf { it.results != null }
                    ?.let { reverseGeocodeResponse ->
                        Result.Success(
                            Addresses(
                                source = reverseGeocodeResponse.source,
                                addresses = reverseGeocodeResponse.results
                                    ?.map {
                                        DomainAddress(
                                            description = it.description.orEmpty(),
                                            coordinates = CoordinatesMapper.toLatLng(it.coordinates),
                                            types = it.locationTypes,
                                            isPlusCode = it.isPlusCode ?: false,
                                        )
                                    }
                                    .orEmpty(),
                            )
                        )
                    }
                    ?: Result.Error(AppError("network error - unexpected null response body"))
            }

            is HttpError -> {
                Result.Error(DensityUtils.toAppError(result.errorBody))
            }

            else -> {
                // Catches every ExceptionError, cancellation included, and gives the same fixed
                // message.
                Result.Error(AppError("network error - unable to fetch addresses"))
            }

        }
}
