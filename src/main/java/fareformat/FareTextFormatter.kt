package fareformat

import app.fare2.DomainFare

/** A fare's display text. */
data class FareText(val text: String)

/** Formats a fare (fixed, estimated or a range) in a currency as display text. */
interface FareTextFormatter {
    fun format(fare: DomainFare, currencyCode: String): FareText
}
