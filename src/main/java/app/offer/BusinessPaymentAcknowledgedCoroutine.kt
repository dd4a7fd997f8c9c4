/*
 * Coroutine body run when the business-payment confirmation dialog is acknowledged: it saves the
 * confirmed flag, then sends the booking request.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.offer

import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    c = "com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferViewModelImpl\$onBusinessPaymentSelectedConfirmationDialogAcknowledged\$1",
    f = "OfferViewModelImpl.kt",
    l = [1163],
    m = "invokeSuspend"
)
class BusinessPaymentAcknowledgedCoroutine(
    private val viewModel: OfferViewModelImpl,
    private val confirmed: Boolean
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        val tracker = viewModel.businessPaymentSettings
        val b: Boolean = confirmed
        // Saving first means a throwing save stops the booking request from being sent.
        tracker.save(b)
        viewModel.sendBookingRequest()
    }
}
