package pairingsearch

import com.belronex.core.domain.model.pairing.DomainPairingInfo

/**
 * The outcome of a taxi search on the pairing info selection screen: the matching taxis, no match
 * (Failure: the inline "not found" text), a refusal of the pairing service, or another error.
 */
sealed class SearchResult {
    data class Success(val data: List<DomainPairingInfo>) : SearchResult()
    object Failure : SearchResult()
    object ServiceError : SearchResult()
    object GenericError : SearchResult()
}
