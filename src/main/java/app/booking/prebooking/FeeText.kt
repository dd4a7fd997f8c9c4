package app.booking.prebooking

import fi.taksitampere.mobile.R
import java.text.DecimalFormat
import java.util.Currency
import resources.ResourceProvider

/**
 * A fee as the app shows prices ("€5.00", the resource deciding symbol and amount order), in the
 * currency of [currency] (a code such as EUR; an unknown code is shown as it is).
 */
fun ResourceProvider.formatFee(amount: Double, currency: String): String = getString(
    R.string.generic_priceFormat,
    runCatching { Currency.getInstance(currency).symbol }.getOrDefault(currency),
    DecimalFormat("0.00").format(amount),
)
