/*
 * Formats one price line from a label, optional amount and quantity, and currency.
 */
package app.pricing.format

interface PriceFormatter {
    fun formatPriceLine(label: String, amount: String?, quantity: Int?, currency: String): String
}
