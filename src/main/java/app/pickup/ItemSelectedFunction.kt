package app.pickup

import androidx.lifecycle.viewModelScope
import address.autocomplete.AddressAutoCompleteFavourite
import address.autocomplete.AddressAutoCompleteRecent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles a tap on an autocomplete row (a favourite or a recent place), looked up by its id.
 */
class ItemSelectedFunction(private val receiver: PickupViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        ((receiver.findFavouriteById(p0)) as? AddressAutoCompleteFavourite)?.let { fav ->
            receiver.viewModelScope.launch(Dispatchers.IO) {
                FavouriteSelectedContinuation(fav.favourite, receiver).invoke()
            }
        }
        // A recent place is put into the route the same way.
        ((receiver.findFavouriteById(p0)) as? AddressAutoCompleteRecent)?.let { recent ->
            receiver.viewModelScope.launch(Dispatchers.IO) {
                RecentSelectedContinuation(recent.recent, receiver).invoke()
            }
        }
    }
}
