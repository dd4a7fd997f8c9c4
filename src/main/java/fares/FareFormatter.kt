package fares

import app.core.FormattedDisplayText
import app.fare2.DomainFare
import app.format.PriceFormatter
import faretext.formatFare

/**
 * Formats a fare for a details row: the price text (a range as "min - max") and what a screen
 * reader says, through the app's price formatter (faretext.formatFare).
 */
class FareFormatter(private val priceFormatter: PriceFormatter) {
    fun format(fare: DomainFare, currencyCode: String): FormattedDisplayText =
        formatFare(priceFormatter, fare, currencyCode).let {
            FormattedDisplayText(displayValue = it.price.orEmpty(), contentDescriptorValue = it.label)
        }
}
