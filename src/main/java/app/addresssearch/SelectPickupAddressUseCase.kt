package app.addresssearch

import app.result.UiState
import com.belronex.core.domain.model.address.DomainAddress

/** Takes the pickup chosen on a search screen for the booking being made; idle when kept, else an error. */
interface SelectPickupAddressUseCase {
    suspend operator fun invoke(address: DomainAddress?): UiState
}
