/*
 * Ignores the boolean it receives and posts the view model's newly computed cancel state to the
 * given live data.
 */
package app.elnovia

import androidx.lifecycle.MutableLiveData
import app.ui.components.PairingStatus

class PrimaryStateObserver(
    private val liveData: MutableLiveData<PairingStatus>,
    private val viewModel: BaseElnoViaViewModel
) : (Boolean) -> Unit {

    override fun invoke(state: Boolean) {
        val cancelState: PairingStatus = viewModel.computeCancelState()
        liveData.postValue(cancelState)
    }
}
