/*
 * Throwable handler that ignores the error itself and posts a one-shot HideLoaderInput to the view
 * model's loaderEvent.
 */
package app.favourites.edit

import app.core.OneShotEvent
import com.belronex.passengerapp.presentation.base.PaymentMethodSelectAction as HideLoaderInput

internal class SaveErrorHandler(
    private val viewModel: EditFavouriteViewModel,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.loaderEvent.postValue(OneShotEvent(HideLoaderInput))
    }
}
