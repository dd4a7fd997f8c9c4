package app.pickup

import androidx.lifecycle.viewModelScope
import address.autocomplete.AddressAutoCompleteFavourite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles a tap on an autocomplete row, looked up by its id.
 */
class ItemSelectedFunction(private val receiver: PickupViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        ((receiver.findFavouriteById(p0)) as? AddressAutoCompleteFavourite)?.let { fav ->
            receiver.viewModelScope.launch(Dispatchers.IO) {
                FavouriteSelectedContinuation(fav.favourite, receiver).invoke()
            }
        }
    }
}
