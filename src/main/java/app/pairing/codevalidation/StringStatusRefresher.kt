/*
 * A (String) -> Unit callback that ignores the text and posts the PairingStatus from
 * viewModel.computeSubmitState() to liveData on every call.
 */
package app.pairing.codevalidation

import androidx.lifecycle.MutableLiveData
import app.ui.components.PairingStatus

internal class StringStatusRefresher(
    private val liveData: MutableLiveData<PairingStatus>,
    private val viewModel: PairingCodeValidationViewModel
) : (String) -> Unit {
    override fun invoke(s: String) {
        liveData.postValue(viewModel.computeSubmitState())
    }
}
