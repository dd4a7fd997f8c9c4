package app.pairing

import app.result.Result
import pairing3.FetchPairingInfoUseCase
import pairingresult.PairingIntentId
import pairingresult.PairingResult
import pairingsearch.SearchResult
import pairingservice.PairingService

/**
 * Searches the taxis matching [query] for the selection list: a match is Success, no match
 * Failure, pairing switched off ServiceError, a failed lookup GenericError.
 */
internal suspend fun FetchPairingInfoUseCase.search(query: String): SearchResult =
    when (val result = fetchPairingInfo(query)) {
        is PairingInfoResult.Found -> SearchResult.Success(result.variants)
        is PairingInfoResult.NotFound -> SearchResult.Failure
        is PairingInfoResult.Disabled -> SearchResult.ServiceError
        is PairingInfoResult.Failed -> SearchResult.GenericError
    }

/**
 * Starts pairing with the chosen taxi (creates a pairing intent for its booking reference and
 * fleet); an error with a service code is PairingError, one without GenericError.
 */
internal suspend fun PairingService.confirmPairing(bookingReferenceId: String, fleetId: String): PairingResult =
    when (val result = confirmPairingInfo(bookingReferenceId, fleetId)) {
        is Result.ResultSuccess -> PairingResult.Success(PairingIntentId(result.data.id))
        is Result.ResultError ->
            if (result.error?.code != null) PairingResult.PairingError else PairingResult.GenericError
    }
