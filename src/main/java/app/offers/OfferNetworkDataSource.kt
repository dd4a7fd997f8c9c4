/*
 * Fetches fleet offers from the offer ETA endpoint and builds a FleetListModel that groups them by
 * fleet. fetchFleets turns the domain fleet type into an offer type, runs the call through the
 * client's safeExecute, and converts success, HTTP errors and every other outcome into Result
 * values. On success, offers with a null or blank fleet id are dropped, each remaining offer is
 * mapped to a domain offer with a running sort order, and the offers are grouped by fleet id, with
 * the groups kept in the order each fleet first appears.
 */
package app.offers

import app.booking.domain.DomainFleetCategory
import app.booking.domain.DomainFleetType
import app.booking.domain.FleetListModel
import app.booking.domain.OfferListModel
import app.booking.mapper.OfferMapper
import app.core.BelroNexNetworkClient
import app.core.NetworkResult
import app.remote.request.RemoteRequestService
import app.result.Result
import app.di.toAppError
import com.belronex.core.data.model.offer.FleetType
import com.belronex.core.data.model.offer.OfferType
import location.Coordinates
import app.error.AppError

class OfferNetworkDataSource(
    private val apiProvider: BelroNexNetworkClient<OfferEtaApi>,
) : RemoteRequestService {

    override suspend fun fetchFleets(
        fleetType: DomainFleetType,
        pickup: Coordinates,
        destination: Coordinates,
        businessAccountId: String?,
        pickupDispatchAddressId: String?,
        destinationDispatchAddressId: String?,
        lang: String,
    ): Result<FleetListModel> {
        // The outcome is a NetworkResult; the final else branch covers every case other than
        // Success and HttpError.
        val response = apiProvider.safeExecute {
            apiProvider.service.fetchOfferEta(
                offerType = when (fleetType) {
                    DomainFleetType.StandardBooking -> OfferType.standard
                    DomainFleetType.DeliveryBooking -> OfferType.delivery
                },
                pickupLatitude = pickup.latitude,
                pickupLongitude = pickup.longitude,
                destinationLatitude = destination.latitude,
                destinationLongitude = destination.longitude,
                businessAccountId = businessAccountId,
                pickupDispatchAddressId = pickupDispatchAddressId,
                destinationDispatchAddressId = destinationDispatchAddressId,
                lang = lang,
            )
        }
        return when (response) {
            is NetworkResult.Success -> {
                val offersResponse = response.body
                if (offersResponse != null) {
                    // Sort orders are assigned in response order across all fleets after filtering,
                    // e.g. offers for fleets A, B, A get 0, 1, 2.
                    var index = 0
                    Result.ResultSuccess(
                        FleetListModel(
                            offersResponse.offers
                                ?.filter { !it.fleetId.isNullOrBlank() }
                                ?.map { it to OfferMapper.toDomainOffer(it)!!.copy(sortOrder = index++) }
                                ?.groupBy { it.first.fleetId }
                                ?.map {
                                    // The fleet id, company name and fleet type are all taken from
                                    // the first offer in each group, and the other offers in the
                                    // group are not checked.
                                    val firstOffer = it.value.first().first
                                    OfferListModel(firstOffer.fleetId ?: "",
                                        firstOffer.properties?.companyName ?: "",
                                        it.value.map { it.second },
                                        firstOffer.fleetType?.let {
                                            when (it) {
                                                FleetType.standard -> DomainFleetCategory.STANDARD
                                                FleetType.partner -> DomainFleetCategory.PARTNER
                                            }
                                        }
                                    )
                                } ?: emptyList()
                        )
                    )
                } else {
                    // A successful response with no body is reported as an error.
                    Result.ResultError(AppError(message = "network response error - invalid null response body"))
                }
            }

            is NetworkResult.HttpError -> Result.ResultError(response.errorBody.toAppError())
            else -> Result.ResultError(AppError(message = "network error - unable to fetch fleets"))
        }
    }
}
