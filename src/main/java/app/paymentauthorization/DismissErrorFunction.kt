/*
 * Wraps a call to onErrorDismissed on the given receiver as a no-argument function; the receiver
 * must be a PaymentAuthorizationViewModel, or invoke throws ClassCastException.
 */
package app.paymentauthorization

import kotlin.jvm.internal.FunctionReferenceImpl

class DismissErrorFunction(receiver: Any) : FunctionReferenceImpl(
    0,
    receiver,
    PaymentAuthorizationViewModel::class.java,
    "onErrorDismissed",
    "onErrorDismissed()V",
    0
), () -> Any? {

    override fun invoke(): Any? {
        return (this.receiver as PaymentAuthorizationViewModel).onErrorDismissed()
    }
}
