/*
 * Keeps the view model and status request across a suspended pullStatus call; on resume it stores
 * the result and calls pullStatus again with null and itself.
 */
package app.paymentauthorization

import bookingstatus.BookingStatus2 as BookingStatus
import ju.Continuation
import lu.ContinuationImpl

class PullStatusContinuation(
    outer: PaymentAuthorizationViewModel,
    cont: Continuation<PullStatusContinuation>?
) : ContinuationImpl(cont as Continuation<Any?>?) {

    val outerViewModel: PaymentAuthorizationViewModel = outer
    var viewModel: PaymentAuthorizationViewModel? = null
    var statusRequest: BookingStatus? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The top bit is set while the low bits stay, so label 1 becomes -2147483647.
        label = label.or(Int.MIN_VALUE)
        return outerViewModel.pullStatus(null, this)
    }
}
