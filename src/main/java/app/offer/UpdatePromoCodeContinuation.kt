/*
 * Continuation for the updatePromoCodeConfig suspend function: each resumption stores the result
 * and flags, then re-enters updatePromoCodeConfig with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.offer

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferViewModelImpl",
    f = "OfferViewModelImpl.kt",
    l = [1308],
    m = "updatePromoCodeConfig"
)
class UpdatePromoCodeContinuation(
    private val viewModel: OfferViewModelImpl,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var viewModel2: OfferViewModelImpl? = null
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The this qualifier is needed because the parameter shadows the property of the same
        // name.
        this.result = result
        // Setting the sign bit leaves other bits intact; flags 0 becomes -2147483648.
        flags = flags or Int.MIN_VALUE
        return OfferViewModelImpl.updatePromoCodeConfig(viewModel, this)
    }
}
