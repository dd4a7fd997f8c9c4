package alerts

import app.core.OneShotEvent
import app.dialogs.ErrorDialogEvent
import com.belronex.passengerapp.presentation.base.BaseViewModel

/**
 * Shows the booking screen's one-off alerts as dialogs of a view model.
 */
class AlertUseCase {
    fun show(viewModel: BaseViewModel, alert: ErrorDialogEvent) {
        viewModel.dialogEvent.postValue(OneShotEvent(alert))
    }
}
