/*
 * Ends the resend cooldown: posts resendAvailable true from the Timer thread, then cancels and
 * clears resendTimer.
 */
package app.pairing.codevalidation

import java.util.TimerTask

internal class ResendDelayTask(
    private val viewModel: PairingCodeValidationViewModel
) : TimerTask() {

    override fun run() {
        viewModel.resendAvailable.postValue(true)
        viewModel.resendTimer?.cancel()
        viewModel.resendTimer = null
    }
}
