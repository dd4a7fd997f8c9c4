package app.favourites

import app.payment.methods.ListWithSelection
import app.payment.methods.PaymentMethod
import app.payment.usecases.GetPaymentMethodsUseCase
import app.result.Result

/** Fetches the user's payment methods with the selected one (GET v2/payment/methods/me), as the onboarding payment screen lists them. */
fun interface FavouritesRepository {
    suspend fun fetch(): Result<ListWithSelection<PaymentMethod>>
}

/** [FavouritesRepository] over the payment methods' use case (the saved default, else the first usable method, is selected). */
class PaymentMethodsFetcher(private val getPaymentMethods: GetPaymentMethodsUseCase) : FavouritesRepository {
    override suspend fun fetch(): Result<ListWithSelection<PaymentMethod>> = getPaymentMethods()
}
