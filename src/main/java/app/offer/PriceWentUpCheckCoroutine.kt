/*
 * Coroutine body that waits for every deferred value in the view model's selectedFleet list to
 * complete.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.offer

import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll

@DebugMetadata(
    c = "com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferViewModelImpl\$isPriceWentUp\$2",
    f = "OfferViewModelImpl.kt",
    l = [862],
    m = "invokeSuspend"
)
class PriceWentUpCheckCoroutine(
    private val viewModel: OfferViewModelImpl
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        val list = viewModel.selectedFleet
        // Results are discarded; any failed deferred makes awaitAll throw, and an empty list
        // returns at once.
        list.awaitAll()
    }
}
