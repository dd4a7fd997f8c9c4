/*
 * Immutable holder of a single currency code string.
 */
package app.dallelor.custominput

data class ScreenState(
    val currencyCode: String
)
