package model

import com.belronex.core.domain.model.address.DomainAddress

/**
 * The addresses the backend suggests for a typed text, and whose search made them (GOOGLE when
 * the backend used Google's, whose mark must then be shown; null otherwise).
 */
data class AddressSuggestions(
    val suggestions: List<AddressSuggestion>,
    val provider: IconKind? = null,
)

/**
 * One suggested address; id asks the backend for its details.
 */
data class AddressSuggestion(
    val id: String,
    val address: DomainAddress,
)
