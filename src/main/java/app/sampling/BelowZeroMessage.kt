/*
 * Supplies, on demand, the warning text for a negative sample rate.
 */
package app.sampling

internal class BelowZeroMessage(private val value: Float) : () -> String {
    override fun invoke(): String {
        return "Sample rate value provided $value is below 0, setting it to 0."
    }
}
