/*
 * Suspending handler that passes the given booking to the active ride use case's observe call.
 */
package app.pickup

import app.booking.domain.DomainBooking

class RateBookingDismissCoroutine(private val viewModel: PickupViewModel, private val ratingResult: DomainBooking) {
    suspend operator fun invoke() {
        viewModel.activeRideUseCase.observe(ratingResult)
    }
}
