package app.offer

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A payment method was chosen in the payment method list (OnPaymentMethodSelectedRef launches this on IO): the
 * offer screen forgets the method it held and reads the method, the fares and the options again.
 */
class PaymentMethodSelectedCoroutine(
    val viewModel: OfferViewModelImpl,
    @Suppress("UNUSED_PARAMETER") cont: Continuation<PaymentMethodSelectedCoroutine>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** Runs [handle] in the scope it is launched in (CoroutineLauncher.launch). */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::handle.startCoroutineUninterceptedOrReturn(scope, completion)

    @Suppress("UNUSED_PARAMETER")
    suspend fun handle(scope: CoroutineScope) {
        viewModel.paymentMethod = null
        viewModel.refresh()
    }
}
