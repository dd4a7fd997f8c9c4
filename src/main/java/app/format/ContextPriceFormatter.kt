/*
 * Formats a price by filling the generic_priceFormat resource with the currency's symbol and the
 * amount at two decimals. A null price or an empty code gives empty text.
 */
package app.format

import android.app.Application
import android.content.Context
import fi.taksitampere.mobile.R
import java.text.DecimalFormat
import java.util.Currency

class ContextPriceFormatter(context: Application) : PriceFormatter {

    private val context: Context = context

    /**
     * Always prints two fraction digits, so 12.5 gives 12.50 and 3 gives 3.00. The separator
     * follows the default locale.
     */
    private val decimalFormat = DecimalFormat("0.00")

    override fun formatPrice(price: Double?, currencyCode: String): String {
        // An empty code (not loaded yet) gives empty text rather than throwing.
        return price?.takeIf { currencyCode.isNotEmpty() }?.let {
            // Currency.getInstance throws for a non-empty code that is not a known ISO 4217 code.
            val currency = Currency.getInstance(currencyCode)
            context.getString(
                R.string.generic_priceFormat,
                currency.symbol,
                decimalFormat.format(it)
            )
        } ?: ""
    }
}
