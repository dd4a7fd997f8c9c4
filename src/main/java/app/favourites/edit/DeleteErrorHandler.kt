package app.favourites.edit

import app.core.OneShotEvent
import com.belronex.passengerapp.presentation.base.PaymentMethodSelectAction as HideLoader

/**
 * Despite its name, this runs on every completion, whether the job succeeded, failed or was
 * cancelled.
 */
internal class DeleteErrorHandler(
    private val viewModel: EditFavouriteViewModel
) : (Throwable?) -> Unit {
    /**
     * The error is ignored; failures are reported inside the delete job itself.
     */
    override fun invoke(error: Throwable?) {
        // hide the loader once the delete job has completed
        viewModel.loaderEvent.postValue(OneShotEvent(HideLoader))
    }
}
