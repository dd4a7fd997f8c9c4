package app.bindings

import androidx.lifecycle.viewModelScope
import app.booking.prebooking.DateSelectionRefresh
import app.booking.prebooking.EditPrebookingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The edit-prebooking screen's destination search kept a new destination on the prebooking in
 * memory: the edit screen reads the prebooking again and refreshes its fields and price.
 */
class OnPrebookingDestinationSetRef(private val receiver: EditPrebookingViewModel) : () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO) {
            DateSelectionRefresh(receiver)()
        }
    }
}
