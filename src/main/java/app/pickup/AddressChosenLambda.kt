package app.pickup

import app.booking.domain.DomainBooking
import app.tracking.RideRatingBannerSelectedEvent
import com.belronex.passengerapp.presentation.base.trackAsync

/**
 * A tap on the last ride's rating banner: tracked, then the booking flow opens the rating of
 * [booking].
 */
class AddressChosenLambda(
    private val viewModel: PickupViewModel,
    private val booking: DomainBooking,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackAsync(viewModel.analytics, RideRatingBannerSelectedEvent)
        viewModel.onRatingBannerSelected(booking.bookingId.orEmpty())
    }
}
