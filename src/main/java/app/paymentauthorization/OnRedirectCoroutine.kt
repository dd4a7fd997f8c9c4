/*
 * Handles the result returned to the payment dialog after a redirect. It runs the payment
 * confirmation use case on the view model and branches on the UI state that comes back.
 */
package app.paymentauthorization

import android.content.Intent
import app.result.UiState
import extensions.LogTag
import logging.AppLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class OnRedirectCoroutine(
    val viewModel: PaymentAuthorizationViewModel,
    val requestCode: Int,
    val intent: Intent?,
    @Suppress("UNUSED_PARAMETER") cont: Continuation<OnRedirectCoroutine>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** Runs [handle] in the scope it is launched in (CoroutineLauncher.launch). */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::handle.startCoroutineUninterceptedOrReturn(scope, completion)

    /**
     * UiIdle counts as success and goes on to confirmUpdateBooking only while
     * isChangingPaymentMethod is true. UiError logs a reported error and aborts the booking. Any
     * other state does nothing.
     */
    suspend fun handle(scope: CoroutineScope) {
        val vm = viewModel
        val paymentUiState = vm.confirmPaymentUseCase.execute(requestCode, intent)
        if (paymentUiState is UiState.UiIdle) {
            AppLog.i(LogTag.of(scope), "Payment confirmed")
            if (vm.isChangingPaymentMethod) {
                vm.confirmUpdateBooking()
            }
        } else if (paymentUiState is UiState.UiError) {
            val appError = paymentUiState.error
            // Missing error fields appear as the text null in this message, which is also passed
            // to abortBooking as the reason.
            val errMsg = "Error confirming payment.(onRedirect) Payment method=" + vm.paymentMethodId + " code=" + appError?.code + " message=" + appError?.message + " id=" + appError?.id
            AppLog.e(LogTag.of(scope), errMsg, report = true)
            // Redirect state is cleared only after the abort completes.
            vm.abortBooking(errMsg)
            vm.clearRedirectState()
        }
    }
}
