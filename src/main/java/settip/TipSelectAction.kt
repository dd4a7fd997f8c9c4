/*
 * Handles a tap on one tip option: sends the selected event, stores the tip, enables save only if
 * it differs from the default tip, and republishes the options.
 */
package settip

import androidx.lifecycle.viewModelScope
import ke.AmountModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics.DefaultTipSelectedEvent

class TipSelectAction(
    private val viewModel: SetDefaultTipMenuViewModel,
    private val tip: AmountModel,
    index: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.eventTracker.track(DefaultTipSelectedEvent)
        }

        // This is assigned first because the button check and publishTips both read selectedTip.
        viewModel.selectedTip = tip

        viewModel.saveButtonState.postValue(
            viewModel.saveButtonState.value?.copy(
                isEnabled = viewModel.selectedTip != viewModel.defaultTip
            )
        )

        viewModel.publishTips(forceUpdate = true)
    }
}
