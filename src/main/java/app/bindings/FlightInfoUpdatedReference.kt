/*
 * Turns a no-argument call into a coroutine launched on the view model's scope on the IO
 * dispatcher. Its body is a FlightInfoUpdatedContinuation built for that view model.
 */
package app.bindings

import androidx.lifecycle.viewModelScope
import app.booking.prebooking.FlightInfoUpdatedContinuation
import app.history.prebook.PrebookingActionsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FlightInfoUpdatedReference(
    private val receiver: PrebookingActionsViewModel,
) : Function0<Unit> {
    override operator fun invoke() {
        // Returns without waiting for the job, which is cancelled along with viewModelScope when
        // the view model is cleared.
        receiver.viewModelScope.launch(
            Dispatchers.IO,
            block = FlightInfoUpdatedContinuation(receiver),
        )
    }
}
