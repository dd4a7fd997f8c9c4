package refreshresult

import app.auth2.DomainTokens
import app.error.AppError

/** The outcome of a token refresh: the new tokens, or why there are none. */
sealed class RefreshResult {
    data class Success(val data: DomainTokens) : RefreshResult()
    data class Failure(val error: AppError?) : RefreshResult()
}
