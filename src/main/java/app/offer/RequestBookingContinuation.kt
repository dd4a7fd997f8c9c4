/*
 * Continuation for the requestBooking suspend function: each resumption records the result, marks
 * the flags and re-enters requestBooking with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.offer

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferViewModelImpl",
    f = "OfferViewModelImpl.kt",
    l = [891, 903],
    m = "requestBooking"
)
class RequestBookingContinuation(
    private val viewModel: OfferViewModelImpl,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var viewModel2: OfferViewModelImpl? = null
    var resultValue: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The whole Result is kept, success or failure.
        this.resultValue = result
        // OR with Int.MIN_VALUE sets only the sign bit; flags 3 becomes -2147483645.
        flags = flags or Int.MIN_VALUE
        return OfferViewModelImpl.requestBooking(viewModel, this)
    }
}
