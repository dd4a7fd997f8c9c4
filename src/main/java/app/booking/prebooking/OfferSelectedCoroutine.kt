package app.booking.prebooking

import androidx.lifecycle.viewModelScope
import app.booking.domain.DomainOffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The selected offer is cleared before onSaveSuccess runs. The vehicle list kept the new offer on
 * the prebooking held in memory: it is read back first.
 */
suspend fun offerSelectedCoroutine(viewModel: EditPrebookingViewModel) {
    viewModel.offerLiveData.postValue(null)
    viewModel.fetchPreBooking()
    viewModel.onSaveSuccess()
}

/** The edit screen's vehicle list chose [DomainOffer]: the edit screen refreshes in its own scope. */
class OfferSelectedRefresh(private val viewModel: EditPrebookingViewModel) : (DomainOffer) -> Unit {
    override fun invoke(offer: DomainOffer) {
        viewModel.viewModelScope.launch(Dispatchers.IO) { offerSelectedCoroutine(viewModel) }
    }
}
