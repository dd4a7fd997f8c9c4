/*
 * Forwards a suggestion item's click to its optional onClick callback, passing the index.
 */
package app.pairing

internal object ItemClickHandler : (PairingInfoSuggestionsItem, Int) -> Unit {
    override fun invoke(item: PairingInfoSuggestionsItem, index: Int) {
        item.onClick?.invoke(index)
    }
}
