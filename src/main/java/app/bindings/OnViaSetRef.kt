/*
 * Launches OnViaSetCoroutine for the prebooking view model on the IO dispatcher within
 * viewModelScope, so invoke returns immediately and clearing the view model cancels the work.
 */
package app.bindings

import androidx.lifecycle.viewModelScope
import app.booking.prebooking.OnViaSetCoroutine
import app.history.prebook.PrebookingActionsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnViaSetRef(private val receiver: PrebookingActionsViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO) { OnViaSetCoroutine(receiver).run() }
    }
}
