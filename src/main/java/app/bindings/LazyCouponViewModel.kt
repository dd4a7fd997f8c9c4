/*
 * Supplies the offer view model scoped to the given owner and creates it through the factory only
 * on the first request.
 */
package app.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di4.ViewModelFactory
import app.offer.OfferViewModelImpl

class LazyCouponViewModel(
    val owner: ViewModelStoreOwner,
    val factory: ViewModelFactory<OfferViewModelImpl>
) : Function0<OfferViewModelImpl> {
    override fun invoke(): OfferViewModelImpl {
        // ViewModelProvider looks in the owner's ViewModelStore first, so repeated calls for one
        // owner return the same stored instance.
        return ViewModelProvider(owner, factory).get(OfferViewModelImpl::class.java)
    }
}
