package app.pairing

import app.error.AppError
import com.belronex.core.domain.model.pairing.DomainPairingInfo

/** The outcome of looking up the taxis that match a search (FetchPairingInfoUseCase). */
sealed class PairingInfoResult {
    /** At least one taxi matches. */
    data class Found(val variants: List<DomainPairingInfo>) : PairingInfoResult()
    /** Nothing matches, or the search text is no valid reference. */
    object NotFound : PairingInfoResult()
    /** Pairing is switched off on the backend. */
    data class Disabled(val error: AppError) : PairingInfoResult()
    /** The lookup failed. */
    data class Failed(val error: AppError) : PairingInfoResult()
}
