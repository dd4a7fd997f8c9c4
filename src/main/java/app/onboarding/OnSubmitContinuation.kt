package app.onboarding

import app.analytics2.EnterNameFailedEvent
import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.domain.user.DomainUser
import app.result.UiState
import kotlinx.coroutines.delay

/**
 * Validation runs after the one-second delay, so edits made while waiting are checked; an invalid
 * form resets visibility to 0 and returns.
 */
suspend fun OnboardingNameViewModel.onSubmit() {
    updateVisibility(2)

    delay(1000)

    if (!isFormValid()) {
        updateVisibility(0)
        return
    }

    val user =
        DomainUser(
            firstName = state.value.firstName.trim(),
            lastName = state.value.lastName.trim(),
            email = state.value.email.trim(),
        )

    // Only Idle counts as success; on Error the dialog is posted, visibility returns to 0 and a
    // failure event is sent.
    when (userApi.save(user, null)) {
        is UiState.UiIdle -> {
            onSuccess()
        }
        is UiState.UiError -> {
            dialogEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
            updateVisibility(0)
            configStore.send(EnterNameFailedEvent)
        }
    }
}
