/*
 * On every boolean received, whatever its value, recomputes the cancel state from the view model
 * and posts that result to the given live data.
 */
package app.elnovia

import androidx.lifecycle.MutableLiveData
import app.ui.components.PairingStatus

class SecondaryStateObserver(
    private val liveData: MutableLiveData<PairingStatus>,
    private val viewModel: BaseElnoViaViewModel
) : kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    override fun invoke(state: Boolean) {
        val cancelState: PairingStatus = viewModel.computeCancelState()
        liveData.postValue(cancelState)
    }
}
