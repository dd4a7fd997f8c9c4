/*
 * A (Boolean) -> Unit callback that ignores isLoading and posts the PairingStatus from
 * viewModel.computeSubmitState() to liveData on every call.
 */
package app.pairing.codevalidation

import androidx.lifecycle.MutableLiveData
import app.ui.components.PairingStatus

internal class StatusUpdater(
    private val liveData: MutableLiveData<PairingStatus>,
    private val viewModel: PairingCodeValidationViewModel
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        liveData.postValue(viewModel.computeSubmitState())
    }
}
