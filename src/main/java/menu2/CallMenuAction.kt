/*
 * Menu action that records a call-selected analytics event and asks the navigator to call support.
 */
package menu2

import androidx.lifecycle.viewModelScope
import app.analytics.CallTaxiCompanySelectedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CallMenuAction(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke() {
        // Tracking runs on the IO dispatcher in the view model's scope, so the support call below
        // does not wait for it.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.dataUseCase.track(CallTaxiCompanySelectedEvent)
        }
        viewModel.navigator.callSupport()
    }
}
