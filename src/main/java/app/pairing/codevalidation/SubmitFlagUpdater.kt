/*
 * A (Boolean) -> Unit callback that ignores isLocked and posts viewModel.isReadyToResend() to
 * liveData on every call.
 */
package app.pairing.codevalidation

import androidx.lifecycle.MutableLiveData

internal class SubmitFlagUpdater(
    private val liveData: MutableLiveData<Boolean>,
    private val viewModel: PairingCodeValidationViewModel
) : (Boolean) -> Unit {
    override fun invoke(isLocked: Boolean) {
        liveData.postValue(viewModel.isReadyToResend())
    }
}
