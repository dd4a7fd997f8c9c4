/*
 * Binds one item and its index to a two-argument callback so the call can run later with no
 * arguments.
 */
package app.pairing

internal class PairingInfoItemInvoker(
    private val content: (PairingInfoSuggestionsItem, Int) -> Unit,
    private val item: PairingInfoSuggestionsItem,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        content(item, index)
    }
}
