package app.bindings

import androidx.lifecycle.u1_2
import androidx.lifecycle.v1_2
import app.di4.ViewModelFactory
import app.offer.OfferViewModelImpl
import kotlin.jvm.internal.Lambda

// Obtains the offer view model through the given factory.
class ProvideBookingViewModelRef(val viewModelStore: v1_2?, val presenterFactory: ViewModelFactory<OfferViewModelImpl>) : Lambda<OfferViewModelImpl>(0), Function0<OfferViewModelImpl> {
  /**
   * Creates the view model lazily on each call through the store and factory.
   */
  override fun invoke(): OfferViewModelImpl {
    val c = viewModelStore
    val d = presenterFactory
    // Throws NullPointerException if no view-model store was supplied.
    return u1_2(c!!, d, 0).a(OfferViewModelImpl::class.java)
  }
}
