/*
 * Holds the suspended state of PaymentPickerDialogViewModel.fetchPaymentMethods: the fields keep
 * the method collection, its iterator, the current element and the refresh flag between
 * suspensions. When resumed, invokeSuspend stores the result, marks label and re-enters
 * fetchPaymentMethods with this same object.
 */
package app.dialog

import app.payment.methods.PaymentMethod2
import com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection.PaymentPickerDialogViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchPaymentMethodsContinuation(
    val model: PaymentPickerDialogViewModel,
    completion: Continuation<in FetchPaymentMethodsContinuation>?,
) : ContinuationImpl(completion as Continuation<Any?>?) {
    var viewModel: PaymentPickerDialogViewModel? = null

    var methods: Collection<*>? = null

    var iterator: Iterator<*>? = null

    var currentMethod: Any? = null

    var paymentMethod: PaymentMethod2? = null

    var isRefresh: Boolean = false

    var label: Int = 0

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label and keeps the lower bits unchanged before re-entry.
        label = label or Int.MIN_VALUE
        return PaymentPickerDialogViewModel.fetchPaymentMethods(this.model, false, this)
    }
}
