/*
 * Responds to submitted custom fields by updating the offer selection, then sending the booking
 * request.
 */
package app.bindings

import app.offer.OfferViewModelImpl
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class OnCustomFieldsSubmittedRef(private val receiver: OfferViewModelImpl) : Function0<Unit> {
  override fun invoke() {
    val receiver = this.receiver as OfferViewModelImpl
    // This call stays ahead of sendBookingRequest.
    receiver.updateSelection()
    receiver.sendBookingRequest()
  }
}
