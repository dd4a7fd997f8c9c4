package app.userprofile

import androidx.lifecycle.viewModelScope
import app.analytics.DeleteAccountSelectedEvent
import app.analytics.LogOutFailedEvent
import app.analytics.LogOutSelectedEvent
import app.analytics.LogOutSucceededEvent
import app.result.UiState
import deleteaccount.DeleteAccountResult
import deleteaccount.DeleteAccountUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * The profile's two account buttons. A tap tracks the selection ([logout], [deleteAccount]) and asks for
 * confirmation; the dialog's positive button runs the action itself ([logoutPositiveAction],
 * [deleteAccountPositiveAction]).
 */

/** Tracks the tap on Log out. */
suspend fun logout(viewModel: UserProfileViewModel) = viewModel.cancellationFlow.emit(LogOutSelectedEvent)

/** Tracks the tap on Delete account. */
suspend fun deleteAccount(viewModel: UserProfileViewModel) = viewModel.cancellationFlow.emit(DeleteAccountSelectedEvent)

/**
 * Logs out once confirmed: the session is cleared (stored sign-in tokens, cached user) and the sign-in screen
 * opens (LogoutUseCase); the outcome is tracked.
 */
fun logoutPositiveAction(viewModel: UserProfileViewModel): () -> Unit = {
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        val state = viewModel.logoutUseCase.logout(null)
        viewModel.cancellationFlow.emit(if (state is UiState.UiIdle) LogOutSucceededEvent else LogOutFailedEvent)
    }
}

/** Deletes the account once confirmed ([deleteAccountCoroutine]: DELETE v1/me, then the log-out on success). */
fun deleteAccountPositiveAction(viewModel: UserProfileViewModel): () -> Unit = {
    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.deleteAccountCoroutine() }
}

/** Runs the account deletion. */
suspend operator fun DeleteAccountUseCase.invoke(): DeleteAccountResult = deleteAccount()
