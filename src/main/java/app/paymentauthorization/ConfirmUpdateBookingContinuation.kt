/*
 * Carries the state of a suspended confirmUpdateBooking call; when resumed, it stores the result,
 * sets the top bit of label and calls confirmUpdateBooking again with itself.
 */
package app.paymentauthorization

import ju.Continuation
import lu.ContinuationImpl

class ConfirmUpdateBookingContinuation(outer: PaymentAuthorizationViewModel, cont: Continuation<ConfirmUpdateBookingContinuation>?) : ContinuationImpl(cont as Continuation<Any?>?) {

    val outerViewModel: PaymentAuthorizationViewModel = outer
    var viewModel: PaymentAuthorizationViewModel? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label.or(Int.MIN_VALUE)
        return outerViewModel.confirmUpdateBooking(this)
    }
}
