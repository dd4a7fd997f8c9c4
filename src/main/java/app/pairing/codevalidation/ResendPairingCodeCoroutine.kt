/*
 * Asks the repository to resend the code for the current pairingId, which may be null, and
 * branches on the sealed result. The isResending flag is left for ResendErrorHandler to clear when
 * the caller reports completion.
 */
package app.pairing.codevalidation

import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.PairingServiceErrorEvent
import app.pairing.ResendFailedEvent
import app.pairing.ResendPairingCodeResult
import app.pairing.resendPairingCode
import app.pairing.ResendSucceededEvent
import com.belronex.passengerapp.presentation.base.trackEventSuspend

/**
 * Maps each resend outcome to tracking plus, for service and generic errors, a dialog; a success
 * also marks resendSucceeded.
 */
internal suspend fun PairingCodeValidationViewModel.resendPairingCodeCoroutine() {
    when (pairingRepository.resendPairingCode(pairingId)) {
        is ResendPairingCodeResult.Success -> {
            trackEventSuspend(uiEventSender, ResendSucceededEvent)
            resendSucceeded.postValue(true)
        }

        is ResendPairingCodeResult.RateLimited -> {
            trackEventSuspend(uiEventSender, ResendFailedEvent)
            // ResendErrorHandler reads this flag and then skips starting the 30-second cooldown
            // timer.
            timerSuppressed = true
        }

        is ResendPairingCodeResult.ServiceError -> {
            trackEventSuspend(uiEventSender, ResendFailedEvent)
            // The service-error dialog carries onResultCallback, while the generic-error dialog in
            // the next branch carries no callback.
            messageEvent.postValue(
                OneShotEvent(
                    PairingServiceErrorEvent(onResultCallback)
                )
            )
        }

        is ResendPairingCodeResult.GenericError -> {
            trackEventSuspend(uiEventSender, ResendFailedEvent)
            messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
        }
    }
}
