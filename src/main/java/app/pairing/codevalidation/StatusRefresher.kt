/*
 * A (Boolean) -> Unit callback that ignores isValid and posts the PairingStatus from
 * viewModel.computeSubmitState() to liveData on every call.
 */
package app.pairing.codevalidation

import androidx.lifecycle.MutableLiveData
import app.ui.components.PairingStatus

internal class StatusRefresher(
    private val liveData: MutableLiveData<PairingStatus>,
    private val viewModel: PairingCodeValidationViewModel
) : (Boolean) -> Unit {
    override fun invoke(isValid: Boolean) {
        liveData.postValue(viewModel.computeSubmitState())
    }
}
