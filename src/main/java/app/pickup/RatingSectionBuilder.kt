/*
 * Builds a positive banner that asks the user to rate an unrated booking. It has a title, a
 * subtitle carrying the trip date, a clear icon and a body tap, and both actions are bound to that
 * same booking.
 */
package app.pickup

import app.ui.components.ActionButton
import message.MessageContent
import app.booking.domain.DomainBooking
import extensions.getAppString
import app.ui2.getFormattedString
import fi.taksitampere.mobile.R
import java.time.ZonedDateTime
import app.model.BannerModel
import app.model.BannerType

class RatingSectionBuilder(
    private val pickupViewModel: PickupViewModel,
) : (DomainBooking, ZonedDateTime) -> BannerModel {

    override fun invoke(unratedBooking: DomainBooking, date: ZonedDateTime): BannerModel {
        // The date is formatted with the view model's own formatter before it is inserted into the
        // description string.
        val formattedDate = pickupViewModel.dateFormatter.format(date)

        val messageContent = MessageContent(
            title = pickupViewModel.getAppString(R.string.latest_trip_rating_section_title),
            subtitle = pickupViewModel.getFormattedString(R.string.latest_trip_rating_section_description, formattedDate),
            endIcon = ActionButton(
                R.drawable.ic_clear,
                onClick = ActiveRideActionLambda(pickupViewModel, unratedBooking)
            ),
            onClick = AddressChosenLambda(pickupViewModel, unratedBooking)
        )

        return BannerModel(
            messageContent,
            BannerType.Positive
        )
    }
}
