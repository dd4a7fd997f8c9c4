/*
 * A (Boolean) -> Unit callback that ignores isValid and posts viewModel.isIdle() to liveData on
 * every call.
 */
package app.pairing.codevalidation

import androidx.lifecycle.MutableLiveData

internal class ValidFlagUpdater(
    private val liveData: MutableLiveData<Boolean>,
    private val viewModel: PairingCodeValidationViewModel
) : (Boolean) -> Unit {
    override fun invoke(isValid: Boolean) {
        liveData.postValue(viewModel.isIdle())
    }
}
