/*
 * Wraps onPreAuthErrorDismissed on the given receiver as a no-argument function; a receiver that
 * is not a PaymentAuthorizationViewModel makes invoke throw ClassCastException.
 */
package app.paymentauthorization

import kotlin.jvm.internal.FunctionReferenceImpl

class PreAuthErrorDismissFunction(receiver: Any) : FunctionReferenceImpl(
    0,
    receiver,
    PaymentAuthorizationViewModel::class.java,
    "onPreAuthErrorDismissed",
    "onPreAuthErrorDismissed()V",
    0
), () -> Any? {

    override fun invoke(): Any? {
        return (this.receiver as PaymentAuthorizationViewModel).onPreAuthErrorDismissed()
    }
}
