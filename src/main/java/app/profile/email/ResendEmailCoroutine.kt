/*
 * Sends a verification email after tracking the tap. On UiIdle it posts a loader event, clears the
 * resend spinner and runs onEmailSaved. Any other state clears the spinner and posts a generic
 * error dialog.
 */
package app.profile.email

import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.analytics.ResendVerificationEmailSelectedEvent
import app.result.UiState
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import com.belronex.passengerapp.presentation.base.PaymentMethodSelectAction

internal suspend fun ResendEmailCoroutine(viewModel: EmailViewModel) {
    trackEventSuspend(viewModel.messageDispatcher, ResendVerificationEmailSelectedEvent)
    val result = viewModel.profileLoader.send()
    if (result is UiState.UiIdle) {
        viewModel.loaderEvent.postValue(OneShotEvent(PaymentMethodSelectAction))

        val lastEvent = viewModel.resendState
        val last = lastEvent.value
        // postValue is used because this runs on the IO dispatcher. The copy takes whatever value
        // is current at that moment.
        lastEvent.postValue(last?.copy(isLoading = false))

        viewModel.onEmailSaved()
    } else {
        val lastEvent = viewModel.resendState
        val last = lastEvent.value
        lastEvent.postValue(last?.copy(isLoading = false))

        viewModel.messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
    }
}
