/*
 * Builds the list of fee explanation cards from a pricing. Each fee field that is present adds one
 * card with a title and a description, both read from the application's resources.
 */
package feemessages

import androidx.lifecycle.AndroidViewModel
import app.fees.FeeMessage
import app.format.PriceFormatter
import com.belronex.core.domain.model.booking.DomainBookingPricing
import fi.taksitampere.mobile.R

/**
 * The "how fees work" explanations for the fees this pricing has, in a fixed order (booking,
 * additional, no-show, cancellation). With [withAmounts] each title also names the fee's amount,
 * formatted in [currency].
 */
fun DomainBookingPricing.buildFeeMessages(
    viewModel: AndroidViewModel,
    priceFormatter: PriceFormatter,
    currency: String,
    withAmounts: Boolean,
): List<FeeMessage> {
    val context = viewModel.getApplication<android.app.Application>()
    // Adds the amount only when withAmounts is set and the amount is present. For example, with an
    // amount of 2.5 the title becomes the title text followed by " (", then formatPrice(2.5,
    // currency), then ")".
    fun title(id: Int, amount: Double?): String {
        val title = context.getString(id)
        return if (withAmounts && amount != null) "$title (${priceFormatter.formatPrice(amount, currency)})" else title
    }
    val messages = mutableListOf<FeeMessage>()
    // A booking fee with a null currencyAmount still adds a card; its title simply has no amount.
    bookingFees?.let {
        // The description takes the app's name as its format argument.
        messages += FeeMessage(
            title(R.string.how_fees_work_bottom_sheet_detail_booking_fees_title, it.currencyAmount),
            context.getString(R.string.how_fees_work_bottom_sheet_detail_booking_fees_description, context.getString(R.string.app_name)),
        )
    }
    additionalFees?.let {
        messages += FeeMessage(
            title(R.string.how_fees_work_bottom_sheet_detail_additional_fees_title, it),
            context.getString(R.string.how_fees_work_bottom_sheet_detail_additional_fees_description),
        )
    }
    noShowFee?.let {
        messages += FeeMessage(
            title(R.string.how_fees_work_bottom_sheet_detail_noshow_fee_title, it),
            context.getString(R.string.how_fees_work_bottom_sheet_detail_noshow_fee_description),
        )
    }
    cancellationFees?.let {
        messages += FeeMessage(
            title(R.string.how_fees_work_bottom_sheet_detail_cancel_fee_title, it),
            context.getString(R.string.how_fees_work_bottom_sheet_detail_cancel_fee_description),
        )
    }
    // The list is empty when the pricing has none of the four fees.
    return messages
}
