package fareformat

import app.fare2.DomainFare
import app.format.PriceFormatter
import faretext.formatFare

/** Fare text through the app's price formatter: "12,00 €", or "10,00 € - 14,00 €" for a range. */
class DefaultFareTextFormatter(private val priceFormatter: PriceFormatter) : FareTextFormatter {
    override fun format(fare: DomainFare, currencyCode: String): FareText =
        FareText(formatFare(priceFormatter, fare, currencyCode).price ?: "")
}
