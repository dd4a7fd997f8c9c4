/*
 * Holds the immutable UI state for the driver-assignment wait screen. Every field has a default,
 * so an empty instance can be built and changed values made with the data class copy().
 */
package app.tormetor

import app.fees.FeeMessage
import app.ui.components.PaymentDetailModel
import bookingdetails.BookingDetailsModel

/**
 * Starts with no booking: all booking fields are null, bookingDetailsAvailable is false, and
 * progress is 4 segments with animatedProgressSegment at -1.
 */
data class AssigningDriverScreenState(
    val waitingScreenTitle: String = "",
    val message: String = "",
    val numberOfSegments: Int = 4,
    val animatedProgressSegment: Int = -1,
    val bookingDetailsAvailable: Boolean = false,

    val waitScreenType: ScreenType = ScreenType.SHORT_WAIT_SCREEN,
    val bookingId: String? = null,
    val bookingDetails: BookingDetailsModel? = null,
    val feesAndSurcharges: List<PaymentDetailModel>? = null,
    val feeMessages: List<FeeMessage>? = null,
    val isLiveLocationSharingPromptVisible: Boolean = false
)
