package app.addresssearch

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles a tap on a suggestion, favourite or recent item. Unknown ids are ignored.
 */
class ItemSelectedHandler(
    private val viewModel: AddressViewModel
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        val item = viewModel.findSuggestionById(itemId) ?: return

        when (item) {
            is AddressAutoCompleteSuggestion -> {
                // Any pending completion is cancelled first, so an older lookup cannot overwrite
                // this choice.
                viewModel.completionJob?.cancel()
                // With coordinates, the address is applied at once. Without them,
                // SuggestionSelectedCoroutine2 runs as the new completionJob so it can be
                // cancelled.
                if (item.address.coordinates != null) {
                    val suggestion =
                        viewModel.suggestions.firstOrNull { it.id == item.id } ?: return
                    when (viewModel.selectedFieldType) {
                        // PlaceholderFieldType maps to pickup and DefaultFieldType to destination.
                        // Any other type replaces the selected address.
                        PlaceholderFieldType -> viewModel.booking.pickup = item.address
                        DefaultFieldType -> viewModel.booking.destination = item.address
                        else -> viewModel.replaceSelectedAddress(item.address)
                    }
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        SuggestionSelectedSuspend(viewModel).run()
                    }
                } else {
                    viewModel.completionJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                        SuggestionSelectedCoroutine2(viewModel, item).run()
                    }
                }
            }

            is AddressAutoCompleteFavourite -> {
                // The background work starts before the booking is updated below, so it may run
                // against either state.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    FavouriteSelectedSuspendLambda(item, viewModel).run()
                }
                when (val fieldType = viewModel.selectedFieldType) {
                    PlaceholderFieldType -> viewModel.booking.pickup = item.favourite.address
                    DefaultFieldType -> viewModel.booking.destination = item.favourite.address
                    is ViaFieldType -> {
                        // The via keeps its field and only its address is swapped, then vias are
                        // rebuilt from the filled fields. No selected index means no change.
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
                    // The query is cleared before completion is tried, so a stale search does not
                    // reopen.
                    updateSearchQuery(null)
                    tryCompleteSelection()
                }
            }

            is AddressAutoCompleteRecent -> {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    RecentSelectedCoroutine(viewModel).run()
                }
                when (val fieldType = viewModel.selectedFieldType) {
                    PlaceholderFieldType -> viewModel.booking.pickup =
                        item.recent.address

                    DefaultFieldType -> viewModel.booking.destination =
                        item.recent.address

                    is ViaFieldType -> {
                        // Same via update as for favourites, using the recent address.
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
        }
    }
}
