/*
 * Loads a booking by its payment authorization reference, then tries to attach a freshly fetched
 * fare as its pricing.
 */
package app.booking.prebooking

import app.booking.domain.DomainBooking
import app.fare2.DomainFare
import app.result.Result

suspend fun paymentAuthorizationLoadCoroutine(
    viewModel: PrebookingPaymentAuthorizationViewModel,
    reference: String,
) {
    val result = viewModel.paymentRepository.getPaymentAuthorization(reference)
    var fetched: DomainBooking? = when (result) {
        is Result.ResultSuccess -> result.data as DomainBooking
        is Result.ResultError -> null
    }
    fetched?.let { b ->
        val fareResult = viewModel.addressRepository.getFare(b)
        val fare = when (fareResult) {
            is Result.ResultSuccess -> fareResult.data as DomainFare
            is Result.ResultError -> null
        }
        fare?.let { f -> fetched = b.copy(pricing = f) }
    }
    // A failed authorization lookup stores null, and a failed fare lookup keeps the booking with
    // its old pricing. initializeBooking runs after every load either way.
    viewModel.booking = fetched
    viewModel.initializeBooking()
}
