/*
 * Coroutine body run when the native pay dialog is accepted: it records acceptance, runs a Google
 * Pay payment through the repository and, on success, selects Google Pay and posts the rebuilt
 * payment method item. Each outcome is tracked with its own analytics event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.offer

import app.analytics.events.NativePayAcceptedEvent
import app.analytics.events.NativePayFailureEvent
import app.analytics.events.NativePaySuccessEvent
import app.booking.result.PaymentResult
import app.payment.methods.DomainGooglePay
import app.payment.methods2.PaymentMethodItemModel
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    c = "com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferViewModelImpl\$onNativePayDialogAccepted\$1",
    f = "OfferViewModelImpl.kt",
    l = [404],
    m = "invokeSuspend"
)
class NativePayAcceptedCoroutine(private val viewModel: OfferViewModelImpl) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        val viewModel = this.viewModel
        viewModel.trackAsync(viewModel.messageEvent, NativePayAcceptedEvent)
        val pay = DomainGooglePay()
        val result = viewModel.paymentRepository.run(pay)
        // A result that is neither Success nor Failure changes nothing and is not tracked.
        if (result is PaymentResult.Success) {
            // A fresh DomainGooglePay instance is stored, not the one passed to the repository.
            viewModel.selectedPayment = DomainGooglePay()
            val item: PaymentMethodItemModel = viewModel.buildPaymentItem()
            viewModel.paymentMethod.postValue(item)
            viewModel.trackAsync(viewModel.messageEvent, NativePaySuccessEvent)
        } else if (result is PaymentResult.Failure) {
            viewModel.trackAsync(viewModel.messageEvent, NativePayFailureEvent)
        }
    }
}
