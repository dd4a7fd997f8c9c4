/*
 * Reacts to a coupon choice by starting a coupon fetch on the IO dispatcher in the view model's
 * scope, then updating the selection.
 */
package app.bindings

import androidx.lifecycle.viewModelScope
import app.offer.OfferFetchCouponCoroutine
import app.offer.OfferViewModelImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnCouponSelectedRef(private val receiver: OfferViewModelImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO, block = OfferFetchCouponCoroutine(receiver, null))
        // Runs without waiting for the fetch, because launch returns at once.
        receiver.updateSelection()
    }
}
