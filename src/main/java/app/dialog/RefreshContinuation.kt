package app.dialog

import app.util.Res_commonMainKt
import com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection.PaymentPickerDialogViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class RefreshContinuation(
    val viewModel: PaymentPickerDialogViewModel,
    val refreshing: Boolean,
    completion: Continuation<in RefreshContinuation>?,
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        // Label 0 is the first run, 1 the resume after fetchPaymentMethods suspended; any other
        // value means resume without invoke.
        when (label) {
            0 -> {
                // Rethrows if the coroutine was started with a failed result.
                Res_commonMainKt.throwOnFailure(result)
                // The label is set before the call so a resume after suspension lands in branch 1.
                label = 1
                if (PaymentPickerDialogViewModel.fetchPaymentMethods(
                        viewModel,
                        refreshing,
                        this,
                    ) ==
                    suspended
                ) {
                    return suspended
                }
            }
            1 -> {
                // A failed fetch resumes here and is rethrown to the launching scope.
                Res_commonMainKt.throwOnFailure(result)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }

    override fun create(
        value: Any?,
        continuation: Continuation<*>,
    ): Continuation<Unit> = RefreshContinuation(viewModel, refreshing, continuation as Continuation<Any?>)

    /**
     * Each invoke builds a new instance, so the same lambda can be launched repeatedly with its
     * own label starting at 0.
     */
    override fun invoke(
        scope: CoroutineScope,
        completion: Continuation<Unit>,
    ): Any? = (create(scope, completion) as RefreshContinuation).invokeSuspend(Unit)
}
