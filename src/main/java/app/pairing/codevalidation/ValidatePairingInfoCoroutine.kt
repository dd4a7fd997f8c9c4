/*
 * Sends the typed code and pairingId to the validation use case and maps its answer to a
 * ValidatePairingInfoResult. It then tracks the outcome and updates the screen through LiveData or
 * one-shot dialog events. isValidating is not cleared here; the ViewModel's onValidationCompleted
 * does that.
 */
package app.pairing.codevalidation

import booking.model.InlineErrorViewModel
import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.PairingServiceErrorEvent
import app.dialogs.PairingTooManyAttemptsErrorEvent
import app.pairing.ValidatePairingInfoResult
import app.pairing.toValidatePairingInfoResult
import app.pairing.ValidationFailedEvent
import app.pairing.ValidationSucceededEvent
import app.util.getAppString
import com.belronex.passengerapp.presentation.base.PairPayPaymentMethodSelectWaitInput
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import fi.taksitampere.mobile.R

internal suspend fun PairingCodeValidationViewModel.validatePairingInfoCoroutine() {
    // Local copies fix the id and code used for this one request.
    val pairingId = pairingId
    val pairingCode = pairingCodeInput.value
    val result = pairingInfoRepository.validatePairingInfo(pairingCode, pairingId).toValidatePairingInfoResult()
    // This is posted before branching, so it fires for every outcome, failures included.
    loaderEvent.postValue(OneShotEvent(PairPayPaymentMethodSelectWaitInput))
    when (result) {
        is ValidatePairingInfoResult.Success -> {
            trackEventSuspend(uiEventSender, ValidationSucceededEvent)
            // Cancels the resend timer, posts a loader input, waits 1.5 seconds and then calls
            // onPairingSuccess.
            delayAndNotifySuccess()
        }

        is ValidatePairingInfoResult.InlineError -> {
            trackEventSuspend(uiEventSender, ValidationFailedEvent)
            errorMessage.postValue(
                InlineErrorViewModel(getAppString(R.string.pair_pay_code_attempt_error))
            )
        }

        is ValidatePairingInfoResult.TooManyAttempts -> {
            // Too-many-attempts and service errors track no event and open a dialog that carries
            // onResultCallback.
            messageEvent.postValue(
                OneShotEvent(
                    PairingTooManyAttemptsErrorEvent(onResultCallback)
                )
            )
        }

        is ValidatePairingInfoResult.ServiceError -> {
            messageEvent.postValue(
                OneShotEvent(
                    PairingServiceErrorEvent(onResultCallback)
                )
            )
        }

        is ValidatePairingInfoResult.GenericError -> {
            messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
        }
    }
}
