/*
 * Handles a submitted pairing code by storing it, logging the submit analytics event, clearing any
 * error, marking validation as running and posting a one-shot loader event. It then runs
 * validatePairingCode on the IO dispatcher.
 */
package app.pairing.codevalidation

import androidx.lifecycle.viewModelScope
import app.analytics.PairPaySubmitCodeEvent
import app.core.OneShotEvent
import com.belronex.passengerapp.presentation.base.PairPayCodeLoaderInput
import com.belronex.passengerapp.presentation.base.trackEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CodeSubmitHandler2(
    private val viewModel: PairingCodeValidationViewModel
) : (String) -> Unit {
    override fun invoke(code: String) {
        viewModel.pairingCodeInput.postValue(code)
        viewModel.trackEvent(viewModel.analytics, PairPaySubmitCodeEvent)
        viewModel.errorMessage.postValue(null)
        viewModel.isValidating.postValue(true)
        viewModel.loaderEvent.postValue(OneShotEvent(PairPayCodeLoaderInput))

        // onValidationCompleted is registered through invokeOnCompletion, so it runs whether
        // validation returns, throws or is cancelled.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.validatePairingCode()
        }.invokeOnCompletion { viewModel.onValidationCompleted() }
    }
}
