/*
 * Sends a booking's cancellation reason through the wrapped Retrofit client and turns the outcome
 * into a UI state. The domain reason is mapped to the request body, and the call runs inside
 * safeExecute. Each NetworkResult case then maps to either an idle state on success or an error
 * state.
 */
package cancellationreason

import app.core.NetworkClient
import app.core.NetworkResult
import app.cancellation.DomainCancellationReason
import app.error.AppError
import app.di.toAppError
import app.result.UiState
import com.belronex.core.data.model.cancellationreason.toCancellationReasonBody

internal class CancellationReasonRepositoryImpl (
    private val api: NetworkClient<CancellationReasonApi>
) : CancellationReasonRepository {


    override suspend fun sendCancellationReason(
        bookingId: String,
        request: DomainCancellationReason
    ): UiState {
        val requestResult = api.safeExecute {
            api.service.sendCancellationReason(bookingId, request.toCancellationReasonBody())
        }

        when (requestResult) {
            is NetworkResult.Success -> {
                // Success carries no data, so the state simply returns to idle.
                return UiState.UiIdle
            }
            is NetworkResult.HttpError -> {
                // HTTP failures convert the server's error body into an AppError.
                return UiState.UiError(requestResult.errorBody.toAppError())
            }
            is NetworkResult.ExceptionError -> {
                // Exceptions get a fixed message, and the exception itself is not passed on.
                return UiState.UiError(
                    AppError(message = "network error - unable to send cancellation reason")
                )
            }
        }
    }

}
