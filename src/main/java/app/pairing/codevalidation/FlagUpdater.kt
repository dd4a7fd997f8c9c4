/*
 * A (Boolean) -> Unit callback that ignores isClosing and posts viewModel.isReadyToResend() to
 * liveData on every call.
 */
package app.pairing.codevalidation

import androidx.lifecycle.MutableLiveData

internal class FlagUpdater(
    private val liveData: MutableLiveData<Boolean>,
    private val viewModel: PairingCodeValidationViewModel
) : (Boolean) -> Unit {
    override fun invoke(isClosing: Boolean) {
        liveData.postValue(viewModel.isReadyToResend())
    }
}
