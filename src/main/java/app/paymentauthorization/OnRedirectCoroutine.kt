package app.paymentauthorization

import android.content.Intent
import app.result.UiState
import extensions.LogTag
import logging.AppLog
import ju.Continuation
import app.coroutine.CoroutineSingletons
import lu.SuspendLambda
import lx.CoroutineScope
import coroutines.CoroutineUtils

/**
 * Handles the redirect result in steps: confirm the payment, then either update the booking or
 * abort with an error.
 */
class OnRedirectCoroutine(
    val viewModel: PaymentAuthorizationViewModel,
    val requestCode: Int,
    val intent: Intent?,
    cont: Continuation<OnRedirectCoroutine>?
) : SuspendLambda(2, cont as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    var result: Any? = null

    override fun create(p1: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = OnRedirectCoroutine(viewModel, requestCode, intent, completion as? Continuation<OnRedirectCoroutine>)
        coroutine.result = p1
        return coroutine as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as OnRedirectCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val ar = CoroutineSingletons.COROUTINE_SUSPENDED
        val vm = viewModel
        var r = result
        val scope: CoroutineScope

        // Labels: 1 means the confirm call returned, 2 means the booking update finished, 3 means
        // the abort finished and redirect state still needs clearing.
        when (label) {
            0 -> {
                CoroutineUtils.throwOnFailure(r)
                scope = this.result as CoroutineScope
                val uc = vm.confirmPaymentUseCase
                this.result = scope
                label = 1
                r = uc.execute(requestCode, intent, this)
                if (r === ar) return ar
            }
            1 -> {
                scope = this.result as CoroutineScope
                CoroutineUtils.throwOnFailure(r)
            }
            2 -> {
                CoroutineUtils.throwOnFailure(r)
                return Unit
            }
            3 -> {
                CoroutineUtils.throwOnFailure(r)
                vm.clearRedirectState()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val paymentUiState = r as UiState
        // An idle state means success; the booking is updated only while a payment method change
        // is in progress.
        if (paymentUiState is UiState.UiIdle) {
            AppLog.i(LogTag.of(scope), "Payment confirmed")
            if (vm.isChangingPaymentMethodInProgress) {
                this.result = null
                label = 2
                val confirmUpdateUi = vm.confirmUpdateBooking(this)
                if (confirmUpdateUi === ar) return ar
            }
        } else if (paymentUiState is UiState.UiError) {
            val appError = paymentUiState.error
            // Builds a reported log message from the payment method and error fields; null error
            // fields print as "null".
            val errMsg = "Error confirming payment.(onRedirect) Payment method=" + vm.paymentMethodId + " code=" + appError?.code + " message=" + appError?.message + " id=" + appError?.id
            AppLog.e(LogTag.of(scope), errMsg, report = true)
            this.result = null
            label = 3
            // Redirect state is cleared only after the abort completes, whether it finishes at
            // once or resumes at label 3.
            if (vm.abortBooking(errMsg, this) === ar) return ar
            vm.clearRedirectState()
        }

        return Unit
    }
}
