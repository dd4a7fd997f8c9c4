package app.suggestions

import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress

/**
 * Looks up the full address (with coordinates) of an address suggestion by its id.
 */
interface FetchAddressSuggestionsDetailsUseCase {
    suspend operator fun invoke(suggestionId: String): Result<DomainAddress>
}
