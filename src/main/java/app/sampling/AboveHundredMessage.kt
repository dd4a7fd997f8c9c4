/*
 * Supplies, on demand, the warning text for a sample rate above 100.
 */
package app.sampling

internal class AboveHundredMessage(private val value: Float) : () -> String {
    override fun invoke(): String {
        return "Sample rate value provided $value is above 100, setting it to 100."
    }
}
