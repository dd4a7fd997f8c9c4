/*
 * Supplies the offer view model scoped to a ViewModelStoreOwner; the given factory creates it when
 * the owner does not have one yet.
 */
package app.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di4.ViewModelFactory
import app.offer.OfferViewModelImpl
import kotlin.jvm.internal.Lambda

// Obtains the offer view model through the given factory.
class ProvideBookingViewModelRef(val viewModelStore: ViewModelStoreOwner?, val presenterFactory: ViewModelFactory<OfferViewModelImpl>) : Lambda<OfferViewModelImpl>(0), Function0<OfferViewModelImpl> {
  override fun invoke(): OfferViewModelImpl {
    val c = viewModelStore
    val d = presenterFactory
    // Throws NullPointerException if no owner was given; ViewModelProvider returns the owner's
    // existing instance on later calls.
    return ViewModelProvider(c!!, d).get(OfferViewModelImpl::class.java)
  }
}
