/*
 * Handles a tap on an autocomplete row, found by its id. A suggestion with coordinates is written
 * straight into the field being edited, while one without coordinates is first resolved in a
 * background job. Favourites and recents are written into pickup, destination or the selected via,
 * and then the query is cleared and completion attempted. Any other row type is ignored.
 */
package app.addresssearch

import address.autocomplete.AddressAutoCompleteFavourite
import address.autocomplete.AddressAutoCompleteRecent
import address.autocomplete.AddressAutoCompleteSuggestion
import androidx.lifecycle.viewModelScope
import booking.model.DefaultFieldType
import booking.model.PlaceholderFieldType
import booking.model.ViaFieldType
import app.analytics.RecentAddressEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemSelectedHandler(
    private val viewModel: AddressViewModel
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        // An id with no matching row ends the call with nothing changed.
        val item = viewModel.findSuggestionById(itemId) ?: return

        when (item) {
            is AddressAutoCompleteSuggestion -> {
                // A resolution still running from an earlier pick is cancelled before this pick is
                // handled.
                viewModel.completionJob?.cancel()
                if (item.address.coordinates != null) {
                    val suggestion =
                        viewModel.suggestions.firstOrNull { it.id == item.id } ?: return
                    // PlaceholderFieldType fills pickup and DefaultFieldType fills destination.
                    // Any other type, vias included, goes through replaceSelectedAddress.
                    when (viewModel.selectedFieldType) {
                        PlaceholderFieldType -> viewModel.booking.pickup = item.address
                        DefaultFieldType -> viewModel.booking.destination = item.address
                        else -> viewModel.replaceSelectedAddress(item.address)
                    }
                    // SuggestionSelectedSuspend is started on IO without waiting, after the
                    // address above has already been stored.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        SuggestionSelectedSuspend(viewModel)
                    }
                } else {
                    viewModel.completionJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.resolveSuggestion(item)
                    }
                }
            }

            is AddressAutoCompleteFavourite -> {
                // The favourite tracking runs concurrently on IO. The field update below does not
                // wait for it.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    FavouriteSelectedSuspendLambda(item, viewModel).invokeSuspend()
                }
                when (val fieldType = viewModel.selectedFieldType) {
                    PlaceholderFieldType -> viewModel.booking.pickup = item.favourite.address
                    DefaultFieldType -> viewModel.booking.destination = item.favourite.address
                    is ViaFieldType -> {
                        // Only the address half of the pair is replaced, so the field keeps its
                        // model. vias is then rebuilt from the non-null addresses in list order,
                        // for example [(A,x),(B,null),(C,y)] gives [x,y].
                        viewModel.findSelectedIndex()?.let { index ->
                            val existing = viewModel.addressList[index]
                            viewModel.addressList[index] =
                                existing.first to item.favourite.address
                            viewModel.booking.vias = viewModel.addressList.filter { it.second != null }.mapNotNull { it.second }
                        }
                    }
                    else -> viewModel.selectedFieldType = PlaceholderFieldType
                }
                with(viewModel) {
                    // These two calls run for every favourite branch, including the one that
                    // stored nothing.
                    updateSearchQuery(null)
                    tryCompleteSelection()
                }
            }

            is AddressAutoCompleteRecent -> {
                // The recent-address event is sent on IO and is not awaited.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.messageSource.trackEventSuspend(RecentAddressEvent)
                }
                when (val fieldType = viewModel.selectedFieldType) {
                    PlaceholderFieldType -> viewModel.booking.pickup =
                        item.recent.address

                    DefaultFieldType -> viewModel.booking.destination =
                        item.recent.address

                    is ViaFieldType -> {
                        // With no selected index, the via list and booking.vias stay as they were.
                        viewModel.findSelectedIndex()?.let { index ->
                            viewModel.addressList[index] =
                                viewModel.addressList[index].first to item.recent.address
                            viewModel.booking.vias = viewModel.addressList.filter { it.second != null }.mapNotNull { it.second }
                        }
                    }

                    else -> viewModel.selectedFieldType = PlaceholderFieldType
                }
                with(viewModel) {
                    updateSearchQuery(null)
                    tryCompleteSelection()
                }
            }
            // Headers and add-favourite rows are not picked as addresses.
            else -> Unit
        }
    }
}
