/*
 * Completion handler for the delete job that posts a one-shot HideLoader event to the view model's
 * loaderEvent.
 */
package app.favourites.list

import app.core.OneShotEvent
import com.belronex.passengerapp.presentation.base.PaymentMethodSelectAction as HideLoader
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel

internal class DeleteErrorLambda(
    private val viewModel: FavouritesListViewModel,
) : Function1<Throwable?, Unit> {
    /**
     * Runs however the job ended; the cause is null on success and is never inspected.
     */
    override fun invoke(cause: Throwable?) {
        viewModel.loaderEvent.postValue(OneShotEvent(HideLoader))
    }

}
