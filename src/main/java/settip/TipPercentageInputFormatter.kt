package settip

import app.pricing.format.PriceFormatter

/**
 * Turns what is typed into the percentage tip field into a whole percentage: only the digits count
 * (of a loaded value such as "5.0", those before the point),
 * leading zeros go, and a value over the maximum (third argument) keeps the previous text (first
 * argument). The currency is not used.
 */
class TipPercentageInputFormatter : PriceFormatter {

    override fun formatPriceLine(label: String, amount: String?, quantity: Int?, currency: String): String {
        val previous = label
        val value = amount.orEmpty().substringBefore('.').filter { it.isDigit() }.trimStart('0').ifEmpty { "0" }
        val maxAmount = quantity
        if (maxAmount != null && (value.length > 9 || value.toInt() > maxAmount)) {
            return previous.ifEmpty { "0" }
        }
        return value
    }
}
