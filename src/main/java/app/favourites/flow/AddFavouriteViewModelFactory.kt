/*
 * Supplies the confirm-favourite view model for the add flow by subclassing
 * ConfirmFavouriteViewModel with that flow's back and dismiss references.
 */
package app.favourites.flow

import android.app.Application
import lg.AnalyticsTracker
import app.bindings.DismissFavouriteConfirmRef
import app.bindings.OnBackFromConfirmFavouriteRef
import app.validation.ErrorMapper
import app.favourite.usecase.CreateFavouriteUseCaseImpl
import app.favourite2.ConfirmFavouriteViewModel

/**
 * Adds nothing of its own; all six arguments reach the superclass unchanged, and the parameter
 * favouritesNavigator carries a CreateFavouriteUseCaseImpl.
 */
class AddFavouriteViewModelFactory(
    application: Application,
    favouritesNavigator: CreateFavouriteUseCaseImpl,
    onBackFromConfirmFavouriteRef: OnBackFromConfirmFavouriteRef,
    dismissFavouritesFlowRef: DismissFavouriteConfirmRef,
    analyticsTracker: AnalyticsTracker,
    errorMapper: ErrorMapper
) : ConfirmFavouriteViewModel(
    application, favouritesNavigator, onBackFromConfirmFavouriteRef,
    dismissFavouritesFlowRef, analyticsTracker, errorMapper
)
