/*
 * Coroutine body that invokes the view model's onBookingConfirmed callback and ignores its scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.offer

import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    c = "com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferViewModelImpl\$onBookingConfirmed\$1",
    f = "OfferViewModelImpl.kt",
    l = [1203],
    m = "invokeSuspend"
)
class BookingConfirmedCoroutine(private val viewModel: OfferViewModelImpl) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        // Read at run time, so any callback set before the coroutine starts is the one invoked.
        val block = viewModel.onBookingConfirmed
        block.invoke()
    }
}
