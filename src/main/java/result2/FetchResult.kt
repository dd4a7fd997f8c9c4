/*
 * Result of loading one offer: empty, an AppError, or a DomainOffer.
 */
package result2

import app.booking.domain.DomainOffer
import app.error.AppError

sealed class FetchResult {
    object Empty : FetchResult()

    data class Error(
        val error: AppError
    ) : FetchResult()

    data class Success(
        val data: DomainOffer,
    ) : FetchResult()
}
