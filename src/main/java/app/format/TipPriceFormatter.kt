/*
 * Formats a tip amount in the default locale's currency style, priced in the given currency. Whole
 * amounts drop their fraction digits, and an empty code is logged and gives empty text.
 */
package app.format

import java.text.NumberFormat
import java.util.Currency
import logging.AppLog

/**
 * Tip price formatter, should use the format matching the currency code which is present.
 */
class TipPriceFormatter : PriceFormatter {

    override fun formatPrice(price: Double?, currencyCode: String): String {

        // This check runs before any currency lookup, so Currency.getInstance never sees an empty
        // code.
        if (currencyCode.isEmpty()) {
            AppLog.error(
                "TipPriceFormatter",
                "Currency code is empty : '$currencyCode'",
                null,
                true
            )
            return ""
        }

        return price?.let {

            val formatter = NumberFormat.getCurrencyInstance()

            formatter.currency = Currency.getInstance(currencyCode)

            // 5.0 equals its toInt value of 5, so it prints with no decimals (e.g. $5 in a US
            // locale), while 5.5 keeps the locale's default fraction digits.
            if (price.toInt().toDouble() == price) {
                formatter.maximumFractionDigits = 0
                formatter.format(price.toInt())
            } else {
                formatter.format(price)
            }
        } ?: ""
    }
}
