/*
 * Builds localized fee explanations for a booking's pricing by adding one FeeMessage for each fee
 * field that is non-null. It reads the text from string resources through the application context.
 * Messages come out in a fixed order: booking, additional, no-show, then cancellation fees.
 */
package app.fees

import android.app.Application
import android.content.Context
import com.belronex.core.domain.model.booking.DomainBookingPricing
import fi.taksitampere.mobile.R

class FeeMessageFactory(
    application: Application
) : FeeMessageProvider {

    val context: Context = application

    /**
     * Only presence matters, because each let ignores the fee's value. If all four fields are null
     * the list is empty. If only noShowFee and cancellationFees are set, it holds those two
     * messages in that order.
     */
    override fun buildFeeMessages(pricing: DomainBookingPricing): ArrayList<FeeMessage> {
        val messages = arrayListOf<FeeMessage>()

        pricing.bookingFees?.let {
            // The app name fills the booking-fee description's format argument.
            val appName = context.getString(R.string.app_name)
            messages += FeeMessage(
                title = context.getString(R.string.how_fees_work_bottom_sheet_detail_booking_fees_title),
                description = context.getString(R.string.how_fees_work_bottom_sheet_detail_booking_fees_description, appName)
            )
        }

        pricing.additionalFees?.let {
            messages += FeeMessage(
                title = context.getString(R.string.how_fees_work_bottom_sheet_detail_additional_fees_title),
                description = context.getString(R.string.how_fees_work_bottom_sheet_detail_additional_fees_description)
            )
        }

        pricing.noShowFee?.let {
            messages += FeeMessage(
                title = context.getString(R.string.how_fees_work_bottom_sheet_detail_noshow_fee_title),
                description = context.getString(R.string.how_fees_work_bottom_sheet_detail_noshow_fee_description)
            )
        }

        pricing.cancellationFees?.let {
            messages += FeeMessage(
                title = context.getString(R.string.how_fees_work_bottom_sheet_detail_cancel_fee_title),
                description = context.getString(R.string.how_fees_work_bottom_sheet_detail_cancel_fee_description)
            )
        }

        return messages
    }
}
