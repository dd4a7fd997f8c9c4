/*
 * Builds the option cells (cancel, call, share) shown under the driver details for a booking,
 * chosen only by its status. Three separate `when` checks append to one new list in a fixed order,
 * so cells always appear as cancel, then call, then share. Each cell's label comes from the view
 * model's strings, and its action object is built around the view model.
 */
package app.elnovia.driverdetails

import app.booking.domain.BookingStatus2
import app.booking.domain.DomainBooking
import fi.taksitampere.mobile.R
import app.model.BadgeModel
import app.model.OptionCellModel
import app.auth4.getAppString

/**
 * Used as a plain function from booking to cells; it keeps no state between calls, so each call
 * returns a fresh list.
 */
class ActionButtonsProvider(private val viewModel: DriverDetailsViewModel) :
    (DomainBooking) -> List<OptionCellModel> {

    override fun invoke(booking: DomainBooking): List<OptionCellModel> {
        // Worked cases: PICKING_UP gives [cancel, call]; DROPPING_OFF with a share URL gives
        // [call, share], and without one just [call]; FOLLOWON or any other unlisted status gives
        // an empty list.
        return mutableListOf<OptionCellModel>().apply {
            when (booking.status) {
                // Cancel is offered only before the driver is on board; once the status is
                // DROPPING_OFF or later, no cancel cell is added.
                BookingStatus2.PICKING_UP,
                BookingStatus2.ARRIVED_AT_PICKUP -> {
                    add(
                        OptionCellModel(
                            R.drawable.ic_cancel,
                            getAppString(viewModel, R.string.elnoVia_screen_button_cancel),
                            BadgeModel(),
                            CancelRequestReference(viewModel)
                        )
                    )
                }
                else -> {/* no-op */
                }
            }
            when (booking.status) {
                // Calling stays available through DROPPING_OFF, so an on-board booking gets
                // call and possibly share, but never cancel.
                BookingStatus2.PICKING_UP,
                BookingStatus2.ARRIVED_AT_PICKUP,
                BookingStatus2.DROPPING_OFF -> {
                    add(
                        OptionCellModel(
                            R.drawable.ic_driver_call,
                            getAppString(
                                viewModel,
                                R.string.elnoVia_screen_call_driver_button
                            ),
                            BadgeModel(),
                            RequestCallReference(viewModel)
                        )
                    )
                }
                else -> {/* no-op */
                }
            }

            // Share is offered only while DROPPING_OFF, and only if the booking carries a share
            // URL; a null URL adds no share cell rather than one with a missing link.
            when (booking.status) {
                BookingStatus2.DROPPING_OFF -> {
                    val url = booking.elnoViaShareUrl
                    if (url != null) {
                        add(
                            OptionCellModel(
                                R.drawable.ic_share,
                                getAppString(viewModel, R.string.elnoVia_screen_button_share),
                                BadgeModel(),
                                TrackCallAction(viewModel, url, booking)
                            )
                        )
                    }
                }
                else -> {/* no-op */
                }
            }
        }
    }
}
