/*
 * Send click handler that saves first and then sends in the background.
 */
package app.caltarix

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RequestSendReference(
    private val viewModel: CaltaRixViewModel2,
) : () -> Unit {
    override fun invoke() {
        // onSaveClicked finishes on the caller's thread before the send coroutine starts on the IO
        // dispatcher.
        viewModel.onSaveClicked()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.requestSendCoroutine()
        }
    }
}
