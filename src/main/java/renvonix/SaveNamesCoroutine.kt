/*
 * Saves a profile's names and reports the outcome. On success it tracks an event and calls
 * onSaved. On error it tracks a failure and posts a GenericDialogErrorEvent, wrapped in
 * OneShotEvent, to messageEvent.
 */
package renvonix

import app.dialogs.GenericDialogErrorEvent
import app.domain.user.DomainUser
import app.core.OneShotEvent
import app.result.UiState
import app.analytics.UpdateNameFailed
import app.analytics.UpdateNameSucceeded
import com.belronex.passengerapp.presentation.base.trackEventSuspend

class SaveNamesCoroutine(
    private val viewModel: RenvoNixViewModel,
    private val profile: DomainUser
) {
    suspend operator fun invoke() {
       // Any other UiState is ignored, so no callback, event or dialog follows.
       when(viewModel.saveNamesUseCase.save(profile, null)) {
            is UiState.UiIdle -> {
                trackEventSuspend(viewModel.errorMessenger, UpdateNameSucceeded)
                viewModel.onSaved()
            }
            is UiState.UiError -> {
                trackEventSuspend(viewModel.errorMessenger, UpdateNameFailed)
                viewModel.messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
            }
            else -> {}
        }
    }
}
