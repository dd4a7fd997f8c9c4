/*
 * Continuation for the isPriceWentUp suspend function: each resumption stores the result, marks
 * the flags and calls isPriceWentUp again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.offer

import app.fare2.DomainFare
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferViewModelImpl",
    f = "OfferViewModelImpl.kt",
    l = [861],
    m = "isPriceWentUp"
)
class IsPriceWentUpContinuation(
    private val viewModel: OfferViewModelImpl,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var viewModel2: OfferViewModelImpl? = null
    var priceInfo: DomainFare? = null
    var resumeValue: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the Result wrapper itself, not its unwrapped value.
        this.resumeValue = result
        // Sets the sign bit; for example flags 0 becomes Int.MIN_VALUE, and other bits are kept.
        flags = flags or Int.MIN_VALUE
        return OfferViewModelImpl.isPriceWentUp(viewModel, this)
    }
}
