/*
 * Resolves the booking's addresses, clears and republishes the suggestions, refreshes the fields
 * and removes the toolbar action, then starts the submission.
 */
package app.addresssearch

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ToolbarActionJob(private val viewModel: AddressViewModel) {

    suspend fun run() {
        viewModel.addressResolver.resolve(viewModel.booking)
        viewModel.suggestions.clear()
        // postValue is used because run executes on an IO dispatcher.
        viewModel.suggestionItems.postValue(with(viewModel) { suggestions.toAddressItems() })
        viewModel.refreshFieldStates()
        viewModel.clearToolbarAction()
        // Submission runs as a separate coroutine, so run returns before it ends.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            RequestSubmitAddressesSuspend(viewModel)
        }
    }
}
