/*
 * Minimum and maximum price pair; nothing checks that the minimum is not above the maximum.
 */
package app.fare2

data class DomainFareRange(
    val minimumPrice: Double,
    val maximumPrice: Double
)
