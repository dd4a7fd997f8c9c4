package app.pickup

import app.booking.domain.DomainBooking

/**
 * The close button of the last ride's rating banner: the banner of [booking] is dismissed for good
 * and taken off the sheet.
 */
class ActiveRideActionLambda(
    private val viewModel: PickupViewModel,
    private val booking: DomainBooking,
) : () -> Unit {
    override fun invoke() = viewModel.onRatingBannerClosed(booking)
}
