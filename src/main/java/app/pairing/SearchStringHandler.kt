/*
 * Starts a pairing search for a typed query. It first stores the query and resets the selection
 * and any inline error on the view model. Then, on the IO dispatcher and under a mutex, it fetches
 * results, records analytics and posts items, inline errors or dialog events back to the view
 * model's observables.
 */
package app.pairing

import androidx.lifecycle.viewModelScope
import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.PairingServiceErrorEvent
import app.ui2.getAppString
import booking.model.InlineErrorViewModel
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import pairingsearch.SearchResult
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import analytics.PairingSearchStatus
import analytics.PairingSearchStatus as PrebookingViewStatus

/**
 * Runs one pairing search per query string. Each call launches its own coroutine, and the
 * searches run one at a time.
 */
internal class SearchStringHandler(private val viewModel: PairingInfoSelectionViewModel) : (String) -> Unit {
    private val searchMutex = Mutex()
    override fun invoke(searchString: String) {
        viewModel.searchQuery.value = searchString

        // Sets visibility state 2 before searching; each handled result branch below sets it back
        // to 0, while an unmatched result leaves it at 2.
        viewModel.updateVisibility(2)
        viewModel.selectedPairing = null
        // Clears any inline error from a previous search at once, before the coroutine starts.
        viewModel.pairingState.postValue(null)

        viewModel.viewModelScope.launch(Dispatchers.IO) { searchMutex.withLock {
            // The query is read again inside the lock, so a search queued behind a running one
            // uses whatever string is current when it gets the lock, not necessarily the one it
            // was launched with.
            val actualSearch = viewModel.searchQuery.value ?: ""

            // Emptied before the call, so on Failure and GenericError the posted item list is
            // built from an empty list, which clears the shown suggestions.
            viewModel.pairingInfos.clear()
            when (val result = viewModel.pairingRepository.search(actualSearch)) {
                is SearchResult.Success -> {
                    viewModel.tracker.trackEventSuspend(PrebookingViewStatus.Searched)
                    viewModel.updateVisibility(0)
                    viewModel.pairingInfos.addAll(result.data)
                    viewModel.pairingItems.postValue(viewModel.buildItems(viewModel.pairingInfos))
                }
                is SearchResult.Failure -> {
                    viewModel.tracker.trackEventSuspend(PairingSearchStatus.Failed)
                    viewModel.updateVisibility(0)
                    viewModel.pairingItems.postValue(viewModel.buildItems(viewModel.pairingInfos))
                    viewModel.pairingState.postValue(
                        InlineErrorViewModel(
                            viewModel.getAppString(R.string.pair_pay_search_driver_error_description)
                        )
                    )
                }
                is SearchResult.ServiceError -> {
                    viewModel.updateVisibility(0)
                    // Unlike the other branches, no item list is posted here; the dialog event
                    // carries the view model's retry callback.
                    viewModel.messageEvent.postValue(OneShotEvent(PairingServiceErrorEvent(viewModel.onRetry)))
                }
                is SearchResult.GenericError -> {
                    viewModel.updateVisibility(0)
                    viewModel.pairingItems.postValue(viewModel.buildItems(viewModel.pairingInfos))
                    viewModel.messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
                }
                else -> Unit
            }
        } }
    }
}
