package settip

import app.pricing.format.PriceFormatter
import java.math.BigDecimal
import java.util.Currency

/**
 * Turns what is typed into the currency tip field into the amount text (arguments: the previous
 * text, the new text, the maximum amount, the currency code). The amount keeps the decimals typed
 * up to the currency's fraction digits (two when the code is unknown); a further digit shifts the
 * amount left the way a till does, so "0.553" gives "5.53". A value over the maximum keeps the
 * previous text.
 */
class TipAmountInputFormatter : PriceFormatter {

    override fun formatPriceLine(label: String, amount: String?, quantity: Int?, currency: String): String {
        val previous = label
        val maxAmount = quantity
        val fractionDigits = currency.takeIf { it.isNotEmpty() }
            ?.let { runCatching { Currency.getInstance(it).defaultFractionDigits }.getOrNull() }
            ?.takeIf { it >= 0 } ?: 2
        val text = amount.orEmpty().replace(',', '.').filter { it.isDigit() || it == '.' }
        var value = text.toBigDecimalOrNull() ?: BigDecimal.ZERO
        if (value.scale() > fractionDigits) {
            value = value.movePointRight(value.scale() - fractionDigits).setScale(fractionDigits)
        }
        if (maxAmount != null && value > BigDecimal(maxAmount)) {
            return previous.ifEmpty { "0" }
        }
        return value.toPlainString()
    }
}
