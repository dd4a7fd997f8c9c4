package pairing.finalization

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A payment method was chosen in the finalization's payment list (PaymentSelectedAction launches this
 * on IO): the finalization forgets the method it held and builds its payment row again from the
 * selected one.
 */
class OnPaymentSelectedCoroutine(
    val viewModel: PairingFinalizationViewModelImpl,
    @Suppress("UNUSED_PARAMETER") cont: Continuation<OnPaymentSelectedCoroutine>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** Runs [handle] in the scope it is launched in (CoroutineLauncher.launch). */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::handle.startCoroutineUninterceptedOrReturn(scope, completion)

    @Suppress("UNUSED_PARAMETER")
    suspend fun handle(scope: CoroutineScope) {
        viewModel.selectedPayment = null
        viewModel.fetchPaymentInfo()
    }
}
