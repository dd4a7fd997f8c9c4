/*
 * A (Boolean) -> Unit callback that ignores isReady and posts viewModel.isIdle() to liveData on
 * every call.
 */
package app.pairing.codevalidation

import androidx.lifecycle.MutableLiveData

internal class ReadyFlagUpdater(
    private val liveData: MutableLiveData<Boolean>,
    private val viewModel: PairingCodeValidationViewModel
) : (Boolean) -> Unit {
    override fun invoke(isReady: Boolean) {
        liveData.postValue(viewModel.isIdle())
    }
}
