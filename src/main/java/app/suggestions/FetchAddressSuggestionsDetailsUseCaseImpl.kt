package app.suggestions

import app.address.AddressRepository
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress

/**
 * Looks a suggestion's details (its coordinates) up through the address repository.
 */
class FetchAddressSuggestionsDetailsUseCaseImpl(
    private val addressRepository: AddressRepository,
) : FetchAddressSuggestionsDetailsUseCase {

    override suspend fun invoke(suggestionId: String): Result<DomainAddress> =
        addressRepository.getSuggestionDetails(suggestionId)
}
