/*
 * Calls the passenger messages endpoint through the network client and maps the NetworkResult into
 * a Result holding the message list.
 */
package nordalia

import com.belronex.core.data.model.nordalia.PassengerMessage
import app.error.AppError
import app.di.toAppError
import app.core.NetworkClient
import app.core.NetworkResult
import app.result.Result

class PassengerNetworkMessagesDataSource(
    val api: NetworkClient<NordaLiaApi>,
) {

    suspend fun fetchMessages(query: String): Result<List<PassengerMessage>> {
        // A success with a null body, an HTTP error and any other outcome each become ResultError;
        // only the HTTP error case builds it from the response's error body.
        return when (val networkResult = api.safeExecute { api.service.fetchMessages(query) }) {
            is NetworkResult.Success -> networkResult.body?.let { body ->
                Result.ResultSuccess(body)
            } ?: Result.ResultError(
                AppError("network error - unexpected null response body")
            )
            is NetworkResult.HttpError -> Result.ResultError(networkResult.errorBody.toAppError())
            else -> Result.ResultError(AppError("network error"))
        }
    }

}
