/*
 * Whether an amount is given in currency or as a percentage, with UNKNOWN otherwise.
 */
package monetary

enum class TipType {
    CURRENCY,
    PERCENTAGE,
    UNKNOWN,
}
