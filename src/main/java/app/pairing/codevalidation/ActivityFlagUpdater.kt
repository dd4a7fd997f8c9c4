/*
 * A (Boolean) -> Unit callback that ignores its argument and posts viewModel.isReadyToResend() to
 * liveData on every call.
 */
package app.pairing.codevalidation

import androidx.lifecycle.MutableLiveData

internal class ActivityFlagUpdater(
    private val liveData: MutableLiveData<Boolean>,
    private val viewModel: PairingCodeValidationViewModel
) : (Boolean) -> Unit {
    override fun invoke(isActive: Boolean) {
        liveData.postValue(viewModel.isReadyToResend())
    }
}
