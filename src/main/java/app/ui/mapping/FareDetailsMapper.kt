/*
 * Formats a possibly null fare in the given currency, returning an empty FormattedDisplayText when
 * there is no fare.
 */
package app.ui.mapping

import app.core.FormattedDisplayText
import app.fare2.DomainFare
import fares.FareFormatter

fun toFareDetails(
    fareFormatter: FareFormatter,
    fare: DomainFare?,
    currencyCode: String
) : FormattedDisplayText {
    return fare?.let { fareFormatter.format(it, currencyCode) } ?: FormattedDisplayText()
}
