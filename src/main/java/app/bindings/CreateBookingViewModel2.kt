/*
 * Exposes the OfferViewModelImpl held by the given owner as a Function0, resolved again on every
 * call.
 */
package app.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di4.ViewModelFactory
import app.offer.OfferViewModelImpl

class CreateBookingViewModel2(
    private val owner: ViewModelStoreOwner,
    private val factory: ViewModelFactory<OfferViewModelImpl>,
) : Function0<OfferViewModelImpl> {
    /**
     * Repeated calls on the same owner give back the stored view model; factory creates one only
     * the first time.
     */
    override fun invoke(): OfferViewModelImpl =
        ViewModelProvider(
            owner,
            factory,
        ).get(OfferViewModelImpl::class.java)
}
