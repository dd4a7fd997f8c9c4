/*
 * Turns a pricing into breakdown rows. Each amount is formatted in the currency code read from
 * configuration on every call.
 */
package fees

import android.app.Application
import app.format.PriceFormatter
import app.ui.components.PaymentDetailModel
import com.belronex.core.domain.model.booking.DomainBookingPricing
import configuration.ConfigurationRepository
import fi.taksitampere.mobile.R

/**
 * Price breakdown rows in the configured currency: the fare, each fee present, each discount (as a
 * negative amount) and the bold total. The fee rows offer the "how fees work" explanation.
 */
class GetFeesAndSurchargesUseCaseImpl(
    private val application: Application,
    private val priceFormatter: PriceFormatter,
    private val configurationRepository: ConfigurationRepository,
) : GetFeesAndSurchargesUseCase {

    override suspend fun fetch(pricing: DomainBookingPricing): List<PaymentDetailModel> {
        val currency = configurationRepository.getCurrencyCode()
        fun price(value: Double?) = priceFormatter.formatPrice(value, currency)
        fun label(id: Int) = application.getString(id)
        // Rows appear in this order: fare, booking fee, additional fees, no-show fee, discounts,
        // total. Any field that is missing adds no row.
        val rows = mutableListOf<PaymentDetailModel>()
        pricing.fare?.let { rows += PaymentDetailModel(label(R.string.assigning_driver_fee_row_fare), price(it)) }
        // If the booking fee has no currencyAmount, the row is skipped. This differs from the fee
        // explanations, which still add that card.
        pricing.bookingFees?.currencyAmount?.let {
            rows += PaymentDetailModel(label(R.string.assigning_driver_fee_row_booking_fee), price(it), howFeesWorkVisible = true)
        }
        pricing.additionalFees?.let {
            rows += PaymentDetailModel(label(R.string.assigning_driver_fee_row_additional_fees), price(it), howFeesWorkVisible = true)
        }
        pricing.noShowFee?.let {
            rows += PaymentDetailModel(label(R.string.assigning_driver_fee_row_no_show_fee), price(it), howFeesWorkVisible = true)
        }
        // A discount without a configured currencyAmount adds no row. Each amount is negated
        // before formatting, so a 3.0 discount is shown as formatPrice(-3.0). The generic discount
        // label is used when the discount has no displayName.
        pricing.discounts.orEmpty().forEach { discount ->
            val amount = discount.discountConfiguration?.currencyAmount ?: return@forEach
            rows += PaymentDetailModel(
                discount.displayName ?: label(R.string.assigning_driver_fee_row_discount),
                price(-amount),
            )
        }
        // The total always comes last and is the only bold row.
        pricing.totalPrice?.let { rows += PaymentDetailModel(label(R.string.assigning_driver_fee_row_total), price(it), bold = true) }
        return rows
    }
}
