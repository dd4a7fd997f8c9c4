/*
 * Ends a resend: clears isResending and, unless a rate-limited result set timerSuppressed,
 * schedules a ResendDelayTask on a new Timer to run 30 seconds later.
 */
package app.pairing.codevalidation

import java.util.Timer

internal class ResendErrorHandler(
    private val viewModel: PairingCodeValidationViewModel
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        viewModel.isResending.postValue(false)

        if (!viewModel.timerSuppressed) {
            viewModel.resendTimer = Timer().also { timer ->
                timer.schedule(
                    ResendDelayTask(viewModel),
                    30_000L,
                )
            }
        }
    }
}
