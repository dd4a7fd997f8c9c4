/*
 * Contract turning a nullable whole-number percent into display text.
 */
package app.format

interface PercentageFormatter {

    fun formatPercent(percent: Int?): String
}
