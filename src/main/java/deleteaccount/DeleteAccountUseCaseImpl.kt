/*
 * Deletes the account through the user network service and maps the returned UiState to a
 * DeleteAccountResult. Logout happens only on the success path.
 */
package deleteaccount

import app.logout.LogoutUseCase
import app.result.UiState
import app.user.remote.UserNetworkService

class DeleteAccountUseCaseImpl(
    private val repository: UserNetworkService,
    private val logoutService: LogoutUseCase
): DeleteAccountUseCase {
    override suspend fun deleteAccount(): DeleteAccountResult {
        return when (val state = repository.deleteUserAccount()) {
            is UiState.UiIdle -> {
                // Log out once the account has been deleted
                logoutService.logout(null)

                DeleteAccountResult.Success
            }
            is UiState.UiError -> {
                // Only this exact code becomes ActiveBookingsError. A null error or any other code
                // becomes a generic Error that carries the AppError.
                if (state.error?.code == "PASSENGER_HAS_ACTIVE_BOOKINGS") {
                    DeleteAccountResult.ActiveBookingsError
                } else {
                    DeleteAccountResult.Error(state.error)
                }
            }
        }
    }
}
