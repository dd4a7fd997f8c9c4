/*
 * Bound reference that, when invoked, casts its receiver to OfferViewModelImpl and runs that view
 * model's requestPaymentSheet callback.
 */
package app.offer

import kotlin.jvm.internal.FunctionReferenceImpl

class RequestPaymentSheetReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        OfferViewModelImpl::class.java,
        "requestPaymentSheet",
        "requestPaymentSheet()V",
        0
    ), () -> Unit {
    override fun invoke() {
        (this.receiver as OfferViewModelImpl).requestPaymentSheet.invoke()
    }
}
