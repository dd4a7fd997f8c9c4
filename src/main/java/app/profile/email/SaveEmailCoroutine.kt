/*
 * Saves the typed address through emailVerifier and tracks the tap and the outcome. Success posts
 * a loader event, clears the save spinner and runs onEmailSaved. UiError posts an error dialog
 * chosen by the error code and clears the spinner. Any other state does nothing, which leaves
 * isLoading set.
 */
package app.profile.email

import app.analytics.UpdateEmailSaveFailedEvent
import app.analytics.UpdateEmailSaveSelectedEvent
import app.analytics.UpdateEmailSaveSucceededEvent
import app.core.OneShotEvent
import app.dialogs.EmailAlreadyExistsError
import app.dialogs.GenericDialogErrorEvent
import app.errors.mapError
import app.result.UiState
import com.belronex.passengerapp.presentation.base.PaymentMethodSelectAction
import com.belronex.passengerapp.presentation.base.trackEventSuspend

internal suspend fun SaveEmailCoroutine(viewModel: EmailViewModel) {
    trackEventSuspend(viewModel.messageDispatcher, UpdateEmailSaveSelectedEvent)

    // Uses the field text as setEmail last stored it, without validating it again here.
    val email = viewModel.emailState.value.value
    val result = viewModel.emailVerifier.verify(email)

    when (result) {
        is UiState.UiIdle -> {
            trackEventSuspend(viewModel.messageDispatcher, UpdateEmailSaveSucceededEvent)

            viewModel.loaderEvent.postValue(OneShotEvent(PaymentMethodSelectAction))

            val lastEvent = viewModel.saveState
            val last = lastEvent.value
            lastEvent.postValue(last?.copy(isLoading = false))

            viewModel.onEmailSaved()
        }

        is UiState.UiError -> {
            // Only the exact code EMAIL_ALREADY_EXISTS gets the specific dialog. A null error or
            // any other code falls to the generic one.
            if (result.error?.code == "EMAIL_ALREADY_EXISTS") {
                viewModel.messageEvent.postValue(
                    OneShotEvent(
                        result.error.mapError {
                            EmailAlreadyExistsError
                        })
                )
            } else {
                viewModel.messageEvent.postValue(
                    OneShotEvent(
                        result.error.mapError {
                            GenericDialogErrorEvent()
                        })
                )
            }

            val lastEvent = viewModel.saveState
            val current = lastEvent.value
            lastEvent.postValue(current?.copy(isLoading = false))

            // The failure event is tracked after the dialog and the spinner updates are posted.
            trackEventSuspend(viewModel.messageDispatcher, UpdateEmailSaveFailedEvent)
        }

        else -> {
        }
    }
}
