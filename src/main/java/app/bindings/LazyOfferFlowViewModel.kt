/*
 * Supplies the pairing finalization view model kept in the owner's store, using the factory only
 * when the store has none yet.
 */
package app.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di4.ViewModelFactory
import pairing.finalization.PairingFinalizationViewModelImpl

class LazyOfferFlowViewModel(
    val owner: ViewModelStoreOwner,
    val factory: ViewModelFactory<PairingFinalizationViewModelImpl>
) : Function0<PairingFinalizationViewModelImpl> {
    override fun invoke(): PairingFinalizationViewModelImpl {
        // Later calls with the same owner return the instance already stored rather than building
        // a new one.
        return ViewModelProvider(owner, factory).get(PairingFinalizationViewModelImpl::class.java)
    }
}
