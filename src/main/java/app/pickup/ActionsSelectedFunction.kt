/*
 * Turns a favourite id into a favourite selection on the pickup view model.
 */
package app.pickup

import address.autocomplete.AddressAutoCompleteFavourite

class ActionsSelectedFunction(private val receiver: PickupViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        ((receiver.findFavouriteById(p0)) as? AddressAutoCompleteFavourite)?.let {
            receiver.onFavouriteSelected(it.favourite)
        }
    }
}
