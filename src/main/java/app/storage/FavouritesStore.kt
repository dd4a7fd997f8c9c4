package app.storage

import app.payment.methods.PaymentMethod
import app.payment.repository.PaymentMethodRepository

/** Saves the payment method the user chose as the one booking starts with. */
fun interface FavouritesStore {
    suspend fun save(paymentMethod: PaymentMethod)
}

/** [FavouritesStore] over the default payment method's store (SELECTED_PAYMENT_METHOD_ID in the app's preferences). */
class DefaultPaymentMethodStore(private val defaults: PaymentMethodRepository) : FavouritesStore {
    override suspend fun save(paymentMethod: PaymentMethod) = defaults.setDefaultPaymentMethod(paymentMethod)
}
