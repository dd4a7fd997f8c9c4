/*
 * Launches DateSelectionRefresh for the view model in viewModelScope on Dispatchers.IO; invoke
 * returns at once, and clearing the view model cancels the refresh.
 */
package app.bindings

import androidx.lifecycle.viewModelScope
import app.booking.prebooking.DateSelectionRefresh
import app.booking.prebooking.EditPrebookingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DateSelectedAction(
    private val receiver: EditPrebookingViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO) {
            DateSelectionRefresh(receiver)()
        }
    }
}
