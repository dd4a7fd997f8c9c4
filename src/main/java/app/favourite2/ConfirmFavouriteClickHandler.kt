/*
 * Saves a favourite when the user confirms. It first sets the view model's visibility, loader and
 * saving state, then on the IO dispatcher tracks a type-specific event and calls the save use case
 * with the fixed name. Each result posts to different view-model LiveData, and a completion
 * handler resets the loader once the job ends.
 */
package app.favourite2

import androidx.lifecycle.viewModelScope
import app.analytics.FavouriteAddressSaveSelectedEvent
import app.analytics.FavouriteHomeSaveSelectedEvent
import app.analytics.FavouriteLimitDialogViewed
import app.analytics.FavouriteWorkSaveSelectedEvent
import app.core.OneShotEvent
import app.dialogs.FavouriteAddFailureError
import app.dialogs.FavouriteLimitEvent
import app.dialogs.GenericDialogErrorEventMessageFromBE
import app.errors.handleError
import app.favourite.result.CreateFavouriteResult
import app.launcher.CoroutineLauncher
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.PaymentMethodSelectAction
import com.belronex.passengerapp.presentation.base.SaveFavouriteLoaderInput
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.launch

/**
 * Used as a plain (type, address) -> DisposableHandle function, and the name is fixed per
 * instance.
 */
class ConfirmFavouriteClickHandler(
    private val viewModel: ConfirmFavouriteViewModel,
    private val name: String,
) : (DomainFavouriteType, DomainAddress) -> DisposableHandle {

    /**
     * Returns the handle from invokeOnCompletion, not the Job, so disposing it only detaches the
     * loader reset and leaves the save coroutine running.
     */
    override fun invoke(type: DomainFavouriteType, address: DomainAddress): DisposableHandle {
        // Visibility 2 and isSaving false are set before launching, and only the two failure
        // branches revert them to 0 and true.
        viewModel.updateVisibility(2)
        viewModel.loaderEvent.postValue(OneShotEvent(SaveFavouriteLoaderInput))
        viewModel.isSaving.postValue(false)
        return viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Tracking comes before the save, so a WORK address logs
            // FavouriteWorkSaveSelectedEvent even when creation then fails.
            viewModel.addressUseCase.trackEvent(
                when (type) {
                    DomainFavouriteType.HOME -> FavouriteHomeSaveSelectedEvent
                    DomainFavouriteType.WORK -> FavouriteWorkSaveSelectedEvent
                    DomainFavouriteType.CUSTOM -> FavouriteAddressSaveSelectedEvent
                },
            )
            when (val result = viewModel.saveFavouriteUseCase.createFavourite(address, type, name)) {
                is CreateFavouriteResult.Success -> {
                    // Success leaves visibility and isSaving as they were set; onSavedAction runs
                    // after the event post, on this IO coroutine.
                    viewModel.eventStream.postValue(OneShotEvent(CoroutineLauncher.favouriteSaved))
                    viewModel.onSavedAction.invoke()
                }

                is CreateFavouriteResult.FavouriteLimitError -> {
                    viewModel.isSaving.postValue(true)
                    viewModel.updateVisibility(0)

                    result.error.handleError(
                        onUnknownError = {
                            viewModel.dialogEvent.postValue(
                                OneShotEvent(
                                    FavouriteLimitEvent {
                                        // The dialog receives this lambda instead of tracking now,
                                        // so FavouriteLimitDialogViewed is sent only if the dialog
                                        // invokes it.
                                        viewModel.trackAsync(viewModel.addressUseCase, FavouriteLimitDialogViewed)
                                    },
                                ),
                            )
                        },
                        onAppError = {
                            viewModel.dialogEvent.postValue(
                                OneShotEvent(
                                    GenericDialogErrorEventMessageFromBE(it, {
                                        viewModel.trackAsync(viewModel.addressUseCase, FavouriteLimitDialogViewed)
                                    }),
                                ),
                            )
                        },
                    )
                }

                is CreateFavouriteResult.Error -> {
                    viewModel.isSaving.postValue(true)
                    viewModel.updateVisibility(0)
                    viewModel.trackingEvent.postValue(OneShotEvent(FavouriteAddFailureError))
                }
            }
        }.invokeOnCompletion {
            // Resets the loader to PaymentMethodSelectAction whether the job succeeded, failed or
            // was cancelled.
            viewModel.loaderEvent.postValue(OneShotEvent(PaymentMethodSelectAction))
        }
    }
}
