/*
 * Runs the delete-account use case and reports its result. Success emits the succeeded event on
 * cancellationFlow. An active-bookings error or a generic error emits the failed event and posts
 * the matching error dialog.
 */
package app.userprofile

import app.analytics.DeleteAccountFailedEvent
import app.analytics.DeleteAccountSucceededEvent
import app.core.OneShotEvent
import app.dialogs.DeleteAccountErrorEvent
import app.dialogs.GenericDialogErrorEvent
import deleteaccount.DeleteAccountResult

suspend fun UserProfileViewModel.deleteAccountCoroutine(
) {
    val response = deleteAccountUseCase.invoke()
    when (response) {
        is DeleteAccountResult.Success -> {
            cancellationFlow.emit(DeleteAccountSucceededEvent)
        }
        is DeleteAccountResult.ActiveBookingsError -> {
            cancellationFlow.emit(DeleteAccountFailedEvent)
            dialogEvent.postValue(
                OneShotEvent(
                    DeleteAccountErrorEvent
                )
            )
        }
        is DeleteAccountResult.Error -> {
            cancellationFlow.emit(DeleteAccountFailedEvent)
            dialogEvent.postValue(
                OneShotEvent(GenericDialogErrorEvent())
            )
        }
        else -> {}
    }
}
