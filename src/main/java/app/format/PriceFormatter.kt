/*
 * Contract turning a nullable price plus currency code into text.
 */
package app.format

interface PriceFormatter {

    fun formatPrice(price: Double?, currencyCode: String): String
}
