/*
 * Coroutine that saves the selected option's eta through the view model's CurrentBookingEtaSaver;
 * invoke just delegates to invokeSuspend and ignores the scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.offer

import app.eta.CurrentBookingEtaSaver
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    c = "com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferViewModelImpl\$updateEta\$1",
    f = "OfferViewModelImpl.kt",
    l = [492],
    m = "invokeSuspend"
)
class UpdateEtaCoroutine(private val viewModel: OfferViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        val saver: CurrentBookingEtaSaver = viewModel.etaSaver
        val domainOffer = viewModel.selectedOption
        // With no selected option the eta is null, and null is still saved.
        val integer: Int? = domainOffer?.eta
        saver.save(integer)
    }
}
