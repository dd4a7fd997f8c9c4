package app.bindings

import androidx.lifecycle.u1_2
import androidx.lifecycle.v1_2
import app.di4.ViewModelFactory
import app.offer.OfferViewModelImpl

/**
 * Supplies the OfferViewModelImpl lazily from the owner, built through the given factory on first
 * request.
 */
internal class CaltaRixViewModelProvider(
    private val owner: v1_2,
    private val viewModelFactory: ViewModelFactory<OfferViewModelImpl>,
) : Function0<OfferViewModelImpl> {
    override fun invoke(): OfferViewModelImpl {
        // The provider built from owner and factory returns the instance it already holds for this
        // class, so repeated calls share state.
        return u1_2(owner, viewModelFactory, 0).a(OfferViewModelImpl::class.java)
    }
}
